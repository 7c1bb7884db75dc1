/*
 * Carries state across suspensions of ChannelOps.collect. The fields save the function, channel,
 * collector and scope in use. invokeSuspend re-enters collect with this object; its other
 * arguments are null or zero.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TransformContinuation extends ContinuationBase {
    public Function1 function1;
    public Object result;
    public int label;
    public MessageChannel channel;
    public ValueCollector collector;
    public TaskScope scope;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // marks the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return ChannelOps.collect(null, null, 0L, null, this);
    }

    public TransformContinuation(ResumeCallback completion) {
        super(completion);
    }
}
