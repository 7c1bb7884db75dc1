/*
 * Coroutine body that, when run, subscribes the flow collector to the view model's location data
 * with a handler built around the view model. It then finishes without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentCoroutine extends SuspendLambda implements Function2 {
    public final ErrorHandlerFactory flowCollector;
    public final AddressViewModel2 viewModel;

    public PaymentCoroutine(final ErrorHandlerFactory flowCollector, final AddressViewModel2 viewModel, final ResumeCallback continuation) {
        super(2, continuation);
        this.flowCollector = flowCollector;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(final Object o, final Object o2) {
        // The scope arrives first and the continuation second, but create takes them reversed; a
        // fresh instance runs each call.
        final PaymentCoroutine paymentCoroutine = (PaymentCoroutine)this.create((ResumeCallback)o2, (CoroutineScope)o);
        return paymentCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final ResumeCallback create(final ResumeCallback continuation, final Object o) {
        return new PaymentCoroutine(this.flowCollector, this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any subscription is made.
        ResultKt.throwOnFailure(o);
        final AddressViewModel2 viewModel = this.viewModel;
        final ErrorHandlerFactory source = (ErrorHandlerFactory) viewModel.locationService.data;
        this.flowCollector.addSource(source, new FunctionWrapper(new LambdaDispatcher2(2, viewModel), (byte)0));
        return Unit.INSTANCE;
    }
}
