/*
 * Continuation keeping collector, delegate, index, scope and result across suspensions of
 * parentSource.process. invokeSuspend stores the resumed result, sets the top bit of suspendState,
 * then calls process again with this continuation and null or 0 for every other argument.
 */
package unnamed;

public final class SuspendContinuation3
extends Continuation2 {
    public RequestOptions collector;
    public FlowSource delegate;
    public int index;
    public final FlowSource parentSource;
    public Object result;
    public TimeoutBase scope;
    public int suspendState;

    public SuspendContinuation3(FlowSource source, Continuation continuation) {
        super(continuation);
        this.parentSource = source;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.suspendState |= Integer.MIN_VALUE;
        return this.parentSource.process(null, null, 0, null, this);
    }
}
