/*
 * Continuation frame for a suspending call that can throw StripeException.
 */
package unnamed;

import com.stripe.android.core.exception.StripeException;

public final class SuspendContinuationImpl extends ContinuationBase {
    public Object result;
    public int label;

    public SuspendContinuationImpl(ResumeCallback continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) throws StripeException {
        this.result = result;
        // Sign bit marks this frame as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters execute with this frame as the only meaningful argument; the stored result and
        // label let it resume where it suspended.
        return InputLayoutBinder.execute(null, 0, null, this);
    }
}
