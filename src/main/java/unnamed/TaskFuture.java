/*
 * FutureTask serving two roles chosen by kind. Kind 0 wraps a WorkerCallable and hands its outcome
 * to TaskCallbacks when the task finishes. Kind 1 wraps a Runnable and passes failures to a
 * dispatcher's uncaught-exception handler before recording them on the future. Any other
 * combination of kind and method falls back to plain FutureTask behaviour.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class TaskFuture extends FutureTask {

    /**
     * done runs after the task completes, so get() returns at once. The result is delivered only
     * if the callbacks' cancelled flag is clear.
     */
    @Override
    public void done() {
        switch (this.kind) {
            case 0:
                TaskCallbacks callbacks = ((TaskCallbacks) this.target);
                try {
                    Object result = get();
                    if (!callbacks.cancelled.get()) {
                        callbacks.deliver(result);
                    }
                } catch (InterruptedException interruption) {
                    // interruptions are ignored
                } catch (ExecutionException execution) {
                    // A failure inside the callable is thrown from done as a RuntimeException
                    // carrying the original cause.
                    throw new RuntimeException(
                        "An error occurred while executing doInBackground()",
                        execution.getCause()
                    );
                } catch (CancellationException cancellation) {
                    // A cancelled future delivers null, unless the callbacks' own cancelled flag
                    // is already set.
                    if (callbacks.cancelled.get()) return;
                    callbacks.deliver(null);
                } catch (Throwable t) {
                    throw new RuntimeException("An error occurred while executing doInBackground()", t);
                }
                return;
            default:
                super.done();
        }
    }

    @Override
    public void setException(Throwable throwable) {
        switch (this.kind) {
            // Kind 1 hands the failure to the dispatcher's handler on the current thread. It still
            // records the failure on the future, so get() throws ExecutionException.
            case 1:
                Thread.UncaughtExceptionHandler handler = ((TaskHolder2) this.target).dispatcher.handler;
                if (handler != null) {
                    handler.uncaughtException(Thread.currentThread(), throwable);
                } else if (Log.isLoggable("GAv4", 6)) {
                    "MeasurementExecutor: job failed with ".concat(String.valueOf(throwable));
                }
                super.setException(throwable);
                return;
            default:
                super.setException(throwable);
        }
    }

    /**
     * Kind 1 constructor: runs r and yields result on success.
     */
    public TaskFuture(TaskHolder2 task, Runnable r, Object result) {
        super(r, result);
        this.kind = 1;
        this.target = task;
    }

    /**
     * Kind 0 constructor: runs the callable and reports through callbacks.
     */
    public TaskFuture(TaskCallbacks callbacks, WorkerCallable callable) {
        super(callable);
        this.kind = 0;
        this.target = callbacks;
    }

    public final int kind;
    public final Object target;
}
