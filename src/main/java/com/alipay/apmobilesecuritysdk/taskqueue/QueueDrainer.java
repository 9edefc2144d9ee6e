/*
 * Runs the tasks queued in SerialTaskQueue one by one on the worker thread: it takes the head task
 * under the queue's lock and runs it outside the lock, looping until the list is empty.
 */
package com.alipay.apmobilesecuritysdk.taskqueue;

final class QueueDrainer implements Runnable {
	final SerialTaskQueue owner;

	QueueDrainer(SerialTaskQueue owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);

			while (true) {
				Runnable task;
				synchronized (this.owner) {
					if (this.owner.tasks.isEmpty()) {
						// Because worker is cleared under the same lock that found the list empty,
						// any execute call either adds its task before this check or sees worker
						// null and starts a new thread.
						this.owner.worker = null;
						return;
					}
					task = this.owner.tasks.get(0);
					this.owner.tasks.remove(0);
				}
				if (task == null) {
					continue;
				}
				try {
					task.run();
				} catch (Exception e) {
					android.util.Log.e("QueueDrainer", "task failed", e);
				}
			}
		} catch (Exception e) {
			return;
		} finally {
			synchronized (this.owner) {
				if (this.owner.worker == Thread.currentThread()) {
					this.owner.worker = null;
				}
			}
		}

	}
}
