/*
 * Suspension frame for InboxViewModel.buildSelectionItems, whose fields hold that call's
 * intermediate values between resumptions. invokeSuspend stores the resumed result and sets the
 * sign bit of labelState. It then calls parent.buildSelectionItems again with null arguments and
 * this frame.
 */
package unnamed;

public final class ResumableCall2 extends ContinuationBase {
    public InboxViewModel owner;
    public final InboxViewModel parent;
    public TrackedItem leftBuffer;
    public TrackedItem rightBuffer;
    public TrackedItem tempBuffer;
    public FlowHandle sourceFlow;
    public TrackedItem pending;
    public TerminalListener collector;
    public int labelState;
    public Object result;

    public ResumableCall2(InboxViewModel conversationSelectionViewModel, ResumeCallback continuation) {
        super(continuation);
        this.parent = conversationSelectionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.parent.buildSelectionItems(null, null, this);
    }
}
