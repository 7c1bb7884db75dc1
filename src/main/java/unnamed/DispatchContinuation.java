/*
 * Reacts to job completion in one of four ways chosen by kind. Kind 0 disposes the target. Kind 1
 * hands the completion cause to the target. Kind 2 resumes an awaiting continuation with the job's
 * final state. Any other kind resumes the target with Unit.
 */
package unnamed;

import kotlin.Unit;

public final class DispatchContinuation extends JobCompletionNode {
    public final int kind;
    /**
     * Its expected type depends on kind; a mismatched pairing fails with ClassCastException when
     * the job completes.
     */
    public final Object target;

    public DispatchContinuation(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCompletion(Throwable cause) {
        switch (kind) {
            case 0 -> ((Disposable) target).dispose();
            case 1 -> ((ThrowableHandler) target).handle(cause);
            case 2 -> {
                // Reads the job's final state rather than the cause argument. A FailedState
                // resumes the continuation with a wrapped failure, and any other state is unboxed
                // into a normal result.
                Object state = getJob().getState();
                AwaitingContinuation continuation = (AwaitingContinuation) target;
                if (state instanceof FailedState) {
                    Result2.Companion companion = Result2.Companion;
                    continuation.resumeWith(ResultFailures.wrapFailure(((FailedState) state).cause));
                } else {
                    Result2.Companion companion = Result2.Companion;
                    continuation.resumeWith(AgeRanges.unboxState(state));
                }
            }
            default -> {
                Result2.Companion companion = Result2.Companion;
                // Every kind other than 0, 1 and 2 resumes with Unit, ignoring cause.
                Unit unit = Unit.INSTANCE;
                ((ResumeCallback) target).resumeWith(unit);
            }
        }
    }
}
