/*
 * Continuation for a suspended toggleSearchAlert call on FormViewModel. On resume it stores the
 * result, sets the sign bit of label, and calls toggleSearchAlert again with itself so the call
 * can pick up its saved state.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public int label;
    public FormViewModel pendingCall;
    public Object savedResult;

    public SuspendContinuation(FormViewModel viewModel, ResumeCallback continuation) {
        super(continuation);
        this.owner = viewModel;
    }
    public final FormViewModel owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.savedResult = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit. A label of 1 becomes -2147483647, and
        // its lower 31 bits stay unchanged for the resumed call to read.
        this.label |= Integer.MIN_VALUE;
        return owner.toggleSearchAlert(this);
    }
}
