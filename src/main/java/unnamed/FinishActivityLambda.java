/*
 * Coroutine body bound to a DraftViewModel: when run, it takes the activity the view model
 * currently tracks and passes it to DateFormatter.callSupport. invoke builds a fresh instance for
 * the given continuation through create and runs it at once.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FinishActivityLambda extends SuspendLambda implements Function2 {
    public final DraftViewModel host;

    public FinishActivityLambda(DraftViewModel draftViewModel, ResumeCallback resumeCallback) {
        super(2, resumeCallback);
        this.host = draftViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((FinishActivityLambda) create((ResumeCallback) obj2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final ResumeCallback create(ResumeCallback resumeCallback, Object obj) {
        return new FinishActivityLambda(this.host, resumeCallback);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Activity activity = this.host.activityTracker.currentActivity;
        // With no current activity nothing is called, and the body returns null instead of Unit.
        if (activity != null) {
            DateFormatter.callSupport(activity);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}
