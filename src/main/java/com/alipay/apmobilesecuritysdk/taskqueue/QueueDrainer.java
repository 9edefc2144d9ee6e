package com.alipay.apmobilesecuritysdk.taskqueue;

final class QueueDrainer implements Runnable {
	final SerialTaskQueue owner;

	QueueDrainer(SerialTaskQueue owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			android.os.Process.setThreadPriority(0);

			while (!this.owner.tasks.isEmpty()) {
				Runnable task = this.owner.tasks.get(0);
				this.owner.tasks.remove(0);
				if (task == null) {
					continue;
				}
				task.run();
			}
		} catch (Exception e) {
			return;
		} finally {
			this.owner.worker = null;
		}

	}
}
