/*
 * Holds the suspended state of a ConversationViewModel call. Resuming stores the result, sets the
 * top flag bit and re-enters runSuspended with this same object.
 */
package unnamed;

public final class CoroutineState extends ContinuationBase {
    public ConversationViewModel delegate;
    public final ConversationViewModel owner;
    public Object result;
    public int flags;

    public CoroutineState(ConversationViewModel conversationViewModel, ResumeCallback continuationBase) {
        super(continuationBase);
        this.owner = conversationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.runSuspended(this);
    }
}
