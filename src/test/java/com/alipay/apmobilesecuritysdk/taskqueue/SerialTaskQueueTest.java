/*
 * Tests a serial task queue, where tasks passed to execute run one at a time, in the order given,
 * on a worker thread other than the caller's. Each test holds the first task on a latch until
 * every task is queued. It then waits for a second latch, with a five-second timeout, to see that
 * the rest ran. One test checks that a task that throws does not stop the tasks after it. Another
 * swaps in its own task list to force the moment where a task is added just as the worker finds
 * the list empty.
 */
package com.alipay.apmobilesecuritysdk.taskqueue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The serial task queue: one worker runs what is queued, in order. */
@RunWith(RobolectricTestRunner.class)
public class SerialTaskQueueTest {

    /**
     * Lets a Runnable lambda wait on a latch: lambdas cannot throw the checked
     * InterruptedException, so it is rethrown as a RuntimeException.
     */
    private static void await(CountDownLatch latch) {
        try {
            latch.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void queueRunsTasksInOrderOnOneWorker() throws Exception {
        // A synchronized list because the worker appends to it while the test thread reads it
        // afterwards.
        List<String> ran = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch queued = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(3);
        for (int i = 1; i <= 3; i++) {
            String name = "task" + i;
            // Only task1 waits on queued, so tasks 2 and 3 are submitted while the worker is still
            // held inside task1, and all three are queued before any of them finishes.
            boolean first = i == 1;
            SerialTaskQueue.getInstance().execute(() -> {
                if (first) {
                    await(queued);
                }
                ran.add(name + "@" + Thread.currentThread().getName());
                done.countDown();
            });
        }
        queued.countDown();
        assertTrue(done.await(5, TimeUnit.SECONDS));

        // The worker's name comes from task1's entry: "task1@w" splits on '@' to "w". The checks
        // then require that it differs from the test thread and that all three entries name that
        // one worker, in order.
        String worker = ran.get(0).split("@")[1];
        assertNotEquals(Thread.currentThread().getName(), worker);
        assertEquals(List.of("task1@" + worker, "task2@" + worker, "task3@" + worker), ran);
    }

    @Test
    public void aFailingTaskDoesNotStopTheTasksBehindIt() throws Exception {
        // A fresh queue rather than getInstance, so the throwing task never runs on the shared
        // queue that other tests use.
        SerialTaskQueue queue = new SerialTaskQueue();
        CountDownLatch queued = new CountDownLatch(1);
        CountDownLatch ran = new CountDownLatch(1);
        queue.execute(() -> {
            await(queued);
            throw new IllegalStateException("task failed");
        });
        // Submitted while the first task is still blocked on queued, so it sits behind the task
        // that throws.
        queue.execute(ran::countDown);
        queued.countDown();
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void aTaskQueuedAsTheWorkerFindsTheQueueEmptyStillRuns() throws Exception {
        SerialTaskQueue queue = new SerialTaskQueue();
        CountDownLatch sawEmpty = new CountDownLatch(1);
        CountDownLatch added = new CountDownLatch(1);
        // Writing the tasks field directly means it must be reachable from this package. The first
        // isEmpty that returns true counts down sawEmpty and then waits up to one second for an
        // add, so the second execute lands after the worker has seen the list empty but before it
        // acts on that.
        queue.tasks = new LinkedList<Runnable>() {
            @Override
            public boolean add(Runnable task) {
                boolean result = super.add(task);
                // Only adds made after the worker saw the list empty release it; the first
                // execute's add happens earlier and does not count down added.
                if (sawEmpty.getCount() == 0) {
                    added.countDown();
                }
                return result;
            }

            @Override
            public boolean isEmpty() {
                boolean empty = super.isEmpty();
                if (empty && sawEmpty.getCount() > 0) {
                    // the worker has seen the queue empty: let the next task be queued before it goes
                    sawEmpty.countDown();
                    try {
                        added.await(1, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
                return empty;
            }
        };
        queue.execute(() -> { });
        // Returns once the worker has run the empty task and is inside isEmpty, holding the window
        // open.
        sawEmpty.await();
        CountDownLatch ran = new CountDownLatch(1);
        queue.execute(ran::countDown);
        // Passes only if the task added inside that window is still run by the queue.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}
