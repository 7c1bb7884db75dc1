/*
 * Coroutine that completes into an outer continuation while managing that continuation's
 * thread-context elements around the resume. A thread-local pair holds a context and old state
 * saved for the running thread. afterResume restores that pair first, then installs the outer
 * continuation's elements for the resumeWith call. A nested coroutine can take over the final
 * restore through clearThreadLocal.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class ThreadLocalCoroutine extends ScopedCoroutine {
    /**
     * Volatile so a value set on one thread is seen by afterResume on another. It only says a pair
     * was saved at some point; the pair itself lives per thread.
     */
    private volatile boolean threadLocalIsSet;
    public final ThreadLocal contextHolder = new ThreadLocal<>();

    public ThreadLocalCoroutine(ResumeCallback uCont, CoroutineContext context) {
        // Adds UndispatchedFlag to the context unless it is already there.
        super(uCont, context.get(UndispatchedFlag.INSTANCE) == null ? context.plus(UndispatchedFlag.INSTANCE) : context);
        // Only when the outer continuation has no DispatcherBase interceptor: apply and
        // immediately undo the context's thread elements, capturing the old state for later
        // restoration.
        if (!(uCont.getContext().get(ContinuationInterceptor.Key) instanceof DispatcherBase)) {
            Object oldValue = ThreadContextUtils.updateThreadContext(context, null);
            ThreadContextUtils.restoreThreadContext(context, oldValue);
            saveThreadLocal(context, oldValue);
        }

    }

    public final boolean clearThreadLocal() {
        // Returns false only when a pair was once saved but this thread's slot is now empty. The
        // slot is removed either way.
        boolean wasCleared = this.threadLocalIsSet && this.contextHolder.get() == null;

        this.contextHolder.remove();
        return !wasCleared;
    }

    public final void saveThreadLocal(CoroutineContext context, Object oldState) {
        this.threadLocalIsSet = true;
        this.contextHolder.set(new Pair<>(context, oldState));
    }

    @Override
    public final void afterResume(Object state) {
        // Restores the state saved for this thread before resuming, then drops it.
        if (this.threadLocalIsSet) {
            Pair pair = (Pair) this.contextHolder.get();
            if (pair != null) {
                ThreadContextUtils.restoreThreadContext((CoroutineContext) pair.getFirst(), pair.getSecond());
            }

            this.contextHolder.remove();
        }

        Object result = CompletionStates.toResult(state);
        ResumeCallback continuation = this.uCont;
        CoroutineContext context = continuation.getContext();
        ThreadLocalCoroutine coroutine = null;
        Object oldValue = ThreadContextUtils.updateThreadContext(context, null);
        // Elements are installed only when the context has any, and only then can a nested
        // undispatched coroutine be found.
        if (oldValue != ThreadContextUtils.NO_THREAD_ELEMENTS) {
            coroutine = Lists.updateUndispatchedCompletion(continuation, context, oldValue);
        }

        try {
            this.uCont.resumeWith(result);
            Unit unit = Unit.INSTANCE;
        } finally {
            // Restores the context unless a nested coroutine reports, through clearThreadLocal,
            // that it will do the restore itself.
            if (coroutine == null || coroutine.clearThreadLocal()) {
                ThreadContextUtils.restoreThreadContext(context, oldValue);
            }

        }

    }
}
