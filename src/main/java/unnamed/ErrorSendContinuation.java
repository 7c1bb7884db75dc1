/*
 * Coroutine body that reports a failure. When run, it gets a result callback from the owner's
 * launcherFactory for the stored ActivityHost, turns the stored Throwable into a StripeException
 * and delivers it with the stored error code as ErrorArgs. invoke makes a fresh copy through
 * create and runs it at once; the body has no suspension point and returns Unit.
 */
package unnamed;

import com.stripe.android.core.exception.StripeException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorSendContinuation extends SuspendLambda implements Function2 {
    public final OwnerState owner;
    public final ActivityHost sink;
    public final Throwable error;
    public final int errorCode;

    public ErrorSendContinuation(OwnerState ownerState, ActivityHost activityHost, Throwable throwable, int code, ResumeCallback resumeCallback) {
        super(2, resumeCallback);
        this.owner = ownerState;
        this.sink = activityHost;
        this.error = throwable;
        this.errorCode = code;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // A new instance is made for each call, so every run is bound to its own completion
        // callback.
        return ((ErrorSendContinuation) this.create((ResumeCallback) completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final ResumeCallback create(ResumeCallback resumeCallback, Object value) {
        Throwable throwable = this.error;
        int code = this.errorCode;
        // The copy keeps the same owner, host, error and code; only the completion changes, and
        // the value argument is ignored.
        return new ErrorSendContinuation(this.owner, this.sink, throwable, code, resumeCallback);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before any callback is looked up or called.
        ResultKt.throwOnFailure(result);
        ResultCallback resultCallback = (LauncherResultCallback) this.owner.launcherFactory.invoke(this.sink);
        int marker = StripeException.w;
        StripeException stripeException = ItemId2.toStripeException(this.error);
        int code = this.errorCode;
        // The error is wrapped together with the code given at construction.
        resultCallback.deliver(new ErrorArgs(stripeException, code));
        return Unit.INSTANCE;
    }
}
