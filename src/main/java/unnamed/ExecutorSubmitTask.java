/*
 * When called, wraps the stored Callable and AdvertSearchState in a DelayedAction built with code
 * 29, submits it to the owner's executorService and returns whatever submit returns.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ExecutorSubmitTask implements Callable {
    public final TaskExecutor mOwner;
    public final Callable mTask;
    public final AdvertSearchState mSource;

    public ExecutorSubmitTask(TaskExecutor owner, Callable task, AdvertSearchState source){
        this.mOwner = owner;
        this.mTask = task;
        this.mSource = source;
    }

    @Override
    public Object call() {
        TaskExecutor queue = this.mOwner;
        // Throws NullPointerException here when the owner is null.
        queue.getClass();
        DelayedAction task = new DelayedAction(this.mTask, 29, this.mSource);
        return queue.executorService.submit(task);
    }
}
