/*
 * Continuation frame whose fields hold saved values between resumptions of SuspendHelpers.collect.
 * invokeSuspend records the result, sets the sign bit of label without touching its low bits, and
 * calls collect again with this frame and null arguments.
 */
package unnamed;

public final class StateMachineContinuation extends ContinuationBase {
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public ResultWrapper state;
    public float scale;
    public long timeout;
    public Object result;
    public int label;
    public Object pendingA;
    public Object pendingB;

    public StateMachineContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendHelpers.collect(null, null, null, null, null, this);
    }
}
