/*
 * Abstract dispatcher base that counts its uses in one long, queues dispatched tasks in a lazily
 * created list and runs them one at a time. Subclasses supply the thread, the next-time value and
 * shutdown. releaseUse triggers shutdown once the count drains to zero, provided a non-unconfined
 * use was acquired at some point.
 */
package unnamed;

public abstract class EventLoop extends CoroutineDispatcher {
    public static final int NONE = 0;
    public long refCount;
    public boolean shutdownRequested;
    public BackCallbackList queue;

    public final void releaseUse(boolean z) {
        long j;
        if (z) {
            // Unconfined uses weigh 4294967296 (2^32) and others weigh 1, so the two kinds are
            // counted in the upper and lower halves of refCount.
            j = 4294967296L;
        } else {
            j = 1;
        }
        long j2 = this.refCount - j;
        this.refCount = j2;
        // Example: acquireUse(false) then releaseUse(false) takes the count from 1 to 0, and
        // because acquireUse set the flag, shutdown is called.
        if (j2 > 0) {
            return;
        }
        if (this.shutdownRequested) {
            shutdown();
        }
    }

    public final void dispatchTask(DispatchedTask dispatchedTask) {
        BackCallbackList backCallbackList = this.queue;
        if (backCallbackList == null) {
            backCallbackList = new BackCallbackList();
            this.queue = backCallbackList;
        }
        backCallbackList.add(dispatchedTask);
    }

    public abstract Thread getThread();

    public final void acquireUse(boolean z) {
        long j;
        if (z) {
            j = 4294967296L;
        } else {
            j = 1;
        }
        this.refCount += j;
        if (!z) {
            this.shutdownRequested = true;
        }
    }

    public final boolean hasUnconfinedUse() {
        // True once refCount holds at least one unconfined unit.
        return this.refCount >= 4294967296L;
    }

    public abstract long getNextTime();

    public final boolean processNextTask() {
        Object objectPoll;
        BackCallbackList backCallbackList = this.queue;
        if (backCallbackList == null) {
            return false;
        }
        if (backCallbackList.isEmpty()) {
            objectPoll = null;
        } else {
            objectPoll = backCallbackList.poll();
        }
        DispatchedTask dispatchedTask = (DispatchedTask) objectPoll;
        if (dispatchedTask == null) {
            return false;
        }
        dispatchedTask.run();
        return true;
    }

    public void scheduleResume(long j, DelayedTask delayedTask) {
        FallbackExecutor.instance.scheduleResume(j, delayedTask);
    }

    public abstract void shutdown();
}
