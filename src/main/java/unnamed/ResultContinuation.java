/*
 * Resume state for a suspending Store operation. Resuming stores the result, sets the top bit of
 * label, and re-enters Store.process with this object.
 */
package unnamed;

public final class ResultContinuation extends ContinuationBase {

    public int label;
    public Object result;
    public Store callerState;
    public Throwable exception;
    public final Store owner;

    public ResultContinuation(final Store owner, final ResumeCallback completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
	public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return Store.process(this.owner, null, this);
    }

}
