/*
 * Continuation for ChipGroupBinding2.loadSource. When resumed, it stores the value, sets the sign
 * bit of state, and calls loadSource again with five nulls and itself.
 */
package unnamed;

public final class SuspendResultContinuation extends ContinuationBase {

    public int state;
    public Object result;

    public SuspendResultContinuation(ChipGroupBinding2 chipGroupBinding2, ResumeCallback completion) {
        super(completion);
        this.source = chipGroupBinding2;
    }

    @Override
    public final Object invokeSuspend(Object p) {
        this.result = p;
        // marks the continuation as resumed
        this.state |= Integer.MIN_VALUE;
        java.lang.Object result = source.loadSource(null, null, null, null, null, this);
        // The suspension marker is passed up unchanged; any other result is wrapped in a Result2.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return new Result2<>(result);
    }

    public final ChipGroupBinding2 source;
}
