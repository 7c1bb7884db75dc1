/*
 * Continuation that resumes a suspending callable. invokeSuspend stores the result, sets label's
 * top bit, calls the callable with itself, and wraps any non-suspended return in ResultWrapper.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {
    public final SuspendCallable callable;
    public Object result;
    public int label;

    public SuspendContinuation2(SuspendCallable suspendFunction3, ResumeCallback resumeCallback) {
        super(resumeCallback);
        this.callable = suspendFunction3;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        object = this.callable.invoke(null, null, null, null, this);
        return object == SuspendMarker.COROUTINE_SUSPENDED ? object : new ResultWrapper<>(object);
    }
}
