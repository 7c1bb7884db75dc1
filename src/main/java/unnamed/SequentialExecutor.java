/*
 * Feeds submitted tasks to a delegate executor through one Worker, and every change to the queue
 * and runState happens under the queue's monitor. While runState is neither 3 nor 4, execute wraps
 * and enqueues the task, sets runState to 2 and submits the worker. In states 3 and 4 it only
 * enqueues the raw task and returns.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

public final class SequentialExecutor implements Executor {
    public static final Logger LOGGER = Logger.getLogger(SequentialExecutor.class.getName());
    public final ArrayDeque queue = new ArrayDeque<>();
    public int runState = 1;
    public long runSequence = 0;
    public final Worker worker = new Worker(this);
    public final Executor delegate;

    public SequentialExecutor(final Executor executor) {
        ComposeUtils.requireNonNull(executor);
        this.delegate = executor;
    }

    @Override
    public final void execute(Runnable task) {
        int i;
        long j;
        ComposeUtils.requireNonNull(task);
        RunnableTask startTask;
        synchronized (this.queue) {
            i = this.runState;
            if (i != 4 && i != 3) {
                j = this.runSequence;
                RunnableTask task2 = new RunnableTask(task, 1);
                this.queue.add(task2);
                this.runState = 2;
                startTask = task2;
            } else {
                this.queue.add(task);
                return;
            }
        }
        try {
            this.delegate.execute(this.worker);
        } catch (Error | RuntimeException th) {
            synchronized (this.queue) {
                i = this.runState;
                // If the wrapped task is still queued it is taken back and the delegate's
                // exception is rethrown, so the caller sees the failure and the task is not left
                // in the queue.
                if ((i == 1 || i == 2) && this.queue.removeLastOccurrence(startTask)) {
                    i = 1;
                } else {
                    i = 0;
                }
                // A rejection is swallowed only when the queued task could not be taken back.
                if (!(th instanceof RejectedExecutionException) || i != 0) {
                    throw th;
                }
            }
            return;
        }
        if (this.runState != 2) {
            return;
        }
        synchronized (this.queue) {
            // Compares against the runSequence read while enqueuing, so runState moves from 2 to 3
            // only when neither value changed in between.
            if (this.runSequence == j && this.runState == 2) {
                this.runState = 3;
            }
        }
    }

    public final String toString() {
        return "SequentialExecutor@" + System.identityHashCode(this) + "{" + this.delegate + "}";
    }
}
