/*
 * One coroutine body class serves two actions on an AvailabilityHandler, chosen by caseIndex.
 * Index 0 sends ResetEvent, and any other index applies the draft and then sends
 * DraftAppliedEvent. Neither branch suspends: each checks the resume value for failure and returns
 * Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ViewModelLambda extends SuspendLambda implements Function1<Object, Object> {
    public final int caseIndex;
    public final AvailabilityHandler viewModel;

    public ViewModelLambda(AvailabilityHandler availabilityHandler, Continuation resumeCallback, int i) {
        super(1, resumeCallback);
        this.caseIndex = i;
        this.viewModel = availabilityHandler;
    }

    /**
     * Builds a fresh instance for the given continuation before running it, so this instance is
     * not reused. Any non-zero caseIndex becomes 1 in the copy.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        Continuation resumeCallback = (Continuation) obj;
        switch (i) {
            case 0:
                return new ViewModelLambda(this.viewModel, resumeCallback, 0).invokeSuspend(Unit.INSTANCE);
            default:
                return new ViewModelLambda(this.viewModel, resumeCallback, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AvailabilityHandler availabilityHandler = this.viewModel;
        switch (this.caseIndex) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                availabilityHandler.onEvent(ResetEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The draft is applied first, so the event is sent only after that call returns.
                availabilityHandler.applyDraft();
                availabilityHandler.onEvent(DraftAppliedEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
