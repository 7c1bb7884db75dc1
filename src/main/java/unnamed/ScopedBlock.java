/*
 * Suspend lambda on a CoroutineScope that starts two child coroutines in it with
 * StartMode.UNDISPATCHED. The first is a SuspendAction2 over the host and mapper, and the second a
 * DelayedSendCoroutine over the host and pager state. invoke builds a fresh instance through
 * create, which stores the scope, and runs it. The lambda returns Unit right after the two launch
 * calls.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScopedBlock extends SuspendLambda implements Function2 {
    public final CoroutineHost source;
    public final FlowMapper mapper;
    public final PagerState target;
    public Object scope;

    public ScopedBlock(CoroutineHost coroutineHost, FlowMapper flowMapper, PagerState pagerState, ResumeCallback resumeCallback) {
        super(2, resumeCallback);
        this.source = coroutineHost;
        this.mapper = flowMapper;
        this.target = pagerState;
    }

    @Override
    public final ResumeCallback create(ResumeCallback resumeCallback, Object obj) {
        FlowMapper flowMapper = this.mapper;
        // The copy keeps the same host, mapper and pager state; only the scope and continuation
        // are new.
        ScopedBlock scopedBlock = new ScopedBlock(this.source, flowMapper, this.target, resumeCallback);
        // invokeSuspend later casts this stored value to CoroutineScope.
        scopedBlock.scope = obj;
        return scopedBlock;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        final SuspendAction2 sourceAction = new SuspendAction2(this.source, this.mapper, null);
        StartMode startMode = StartMode.UNDISPATCHED;
        CoroutineUtils.launch(coroutineScope, null, startMode, sourceAction, 1);
        // Launched after the first child, in the same scope and with the same start mode.
        final DelayedSendCoroutine targetAction = new DelayedSendCoroutine(this.source, this.target, null);
        CoroutineUtils.launch(coroutineScope, null, startMode, targetAction, 1);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Casting before create means a non-scope first argument fails here with
        // ClassCastException.
        return ((ScopedBlock) create((ResumeCallback) obj2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }
}
