/*
 * Continuation keeping owner, source, isFirst and result across suspensions. invokeSuspend stores
 * the resumed result, sets the top bit of label, and re-enters CoroutineDispatchHelper.execute
 * with this continuation and null or false elsewhere.
 */
package unnamed;

public final class SuspendStateMachine
extends Continuation2 {
    public boolean isFirst;
    public int label;
    public TimeoutOwner owner;
    public Phase source;
    public Object result;

    public SuspendStateMachine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return CoroutineDispatchHelper.execute(null, false, null, this);
    }
}
