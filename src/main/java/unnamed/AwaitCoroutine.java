/*
 * Continuation that waits on a deferred job and, when cancelled, reports why. It looks for the
 * cause in the deferred job's own state before it falls back to the parent's cancellation
 * exception.
 */
package unnamed;

public final class AwaitCoroutine extends CancellableContinuationBase {

    public AwaitCoroutine(ResumeCallback uContinuation, DeferredJob deferred) {
        super(1, uContinuation);
        this.deferred = deferred;
    }

    public final DeferredJob deferred;

    @Override
    public final Throwable cancellationCause(DeferredJob parent) {
        Object state = this.deferred.state();
        Throwable cause;
        if (state instanceof FinishingState) {
            FinishingState finishing = (FinishingState) state;
            Throwable rootCause = finishing.rootCause();
            if (rootCause != null) {
                cause = rootCause;
                return cause;
            }
        }

        // A finishing state with a null root cause drops through to this check and gets the
        // parent's exception unless it is also a CompletedWithError.
        if (state instanceof CompletedWithError) {
            CompletedWithError completed = (CompletedWithError) state;
            cause = completed.cause;
        } else {
            cause = parent.cancellationException();
        }

        return cause;
    }

    @Override
    public final String debugName() {
        return "AwaitContinuation";
    }
}
