/*
 * A single shared queue that runs submitted Runnables one at a time, in submission order, on one
 * background thread; execute starts that thread only when no worker is active.
 */
package com.alipay.apmobilesecuritysdk.taskqueue;

import java.util.LinkedList;

public final class SerialTaskQueue {
	private static SerialTaskQueue instance = new SerialTaskQueue();
	Thread worker = null;
	LinkedList<Runnable> tasks = new LinkedList<Runnable>();

	public static SerialTaskQueue getInstance() {
		return instance;
	}

	public final synchronized void execute(Runnable task) {
		tasks.add(task);
		if (this.worker == null) {
			this.worker = new Thread(new QueueDrainer(this));
			this.worker.start();
		}
	}
}
