/*
 * Suspend lambda that, when run, registers two live sources on the handler's action channel, first
 * $record and then $recording, each paired with a dispatch callback built with tag 0 or 1. create
 * copies the captured handler and sources onto a new continuation, and invoke builds that copy and
 * runs it straight to completion without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ObserveSourcesLambda extends SuspendLambda implements Function2
{
    public final LiveSource $record;
    public final LiveSource $recording;
    public final BasicOfferedAdvertHandler handler;
    
    public ObserveSourcesLambda(final BasicOfferedAdvertHandler handler, final LiveSource $record, final LiveSource $recording, final ResumeCallback resumeCallback) {
        super(2, resumeCallback);
        this.handler = handler;
        this.$record = $record;
        this.$recording = $recording;
    }
    
    @Override
    public final ResumeCallback create(final ResumeCallback resumeCallback, final Object o) {
        return (ResumeCallback)new ObserveSourcesLambda(this.handler, this.$record, this.$recording, resumeCallback);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Runs a fresh copy rather than this instance, so each invocation starts from its own
        // state.
        return ((ObserveSourcesLambda)this.create((ResumeCallback)o2, o)).invokeSuspend(Unit.a);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any source is added.
        ResultKt.throwOnFailure(o);
        this.handler.actionChannel.addSource(this.$record, new FunctionWrapper(5, new DispatchLambda(this.handler, 0)));
        this.handler.actionChannel.addSource(this.$recording, new FunctionWrapper(5, new DispatchLambda(this.handler, 1)));
        return Unit.a;
    }
}
