/*
 * Wraps a continuation as a scoped coroutine and hands the coroutine's final state, converted to a
 * result, back to that delegate. On completion the result is dispatched through the delegate's
 * intercepted continuation; after a resume the delegate is resumed directly on the current thread.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class DelegatingCoroutine extends AbstractCoroutine implements ScopedContinuation {
    public final ResumeCallback delegate;

    @Override
    public final ScopedContinuation getCallerFrame() {
        ResumeCallback delegate = this.delegate;
        // The delegate counts as the caller frame only when it is itself a ScopedContinuation; any
        // other delegate gives null.
        return delegate instanceof ScopedContinuation ? (ScopedContinuation) delegate : null;
    }

    @Override
    public final boolean isScopedCoroutine() {
        return true;
    }

    // Resumes the delegate through its intercepted (dispatched) continuation
    @Override
    public void afterCompletion(Object state) {
        DispatchHandler.dispatchResume(ContinuationUtils.intercepted(this.delegate), ResultWrapper.toResult(state), null);
    }

    // Resumes the delegate directly, without dispatching
    @Override
    public void afterResume(Object state) {
        this.delegate.resumeWith(ResultWrapper.toResult(state));
    }

    public DelegatingCoroutine(ResumeCallback delegate, CoroutineContext context) {
        super(context, true);
        this.delegate = delegate;
    }
}
