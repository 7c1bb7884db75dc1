/*
 * Coroutine block that registers three live sources on the ErrorHandlerFactory held in scope.
 * These are the billing helper's purchases and products and the session manager's sync events.
 * Each source forwards to its own DraftObserver over the same DraftViewModel. invoke builds a
 * fresh copy bound to the new completion and runs it at once, and invokeSuspend returns Unit after
 * the three registrations.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CollectLambda extends SuspendBlock implements Function2 {
    public final ErrorHandlerFactory scope;
    public final BillingHelper viewModel;
    public final DraftViewModel state;

    public CollectLambda(ErrorHandlerFactory errorHandlerFactory, BillingHelper billingHelper, DraftViewModel draftViewModel, ResumeCallback completion) {
        super(2, completion);
        this.scope = errorHandlerFactory;
        this.viewModel = billingHelper;
        this.state = draftViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object completion) {
        CoroutineScopeHandle scopeHandle = (CoroutineScopeHandle) obj;
        return ((CollectLambda) create((ResumeCallback) completion, scopeHandle)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // unnamed.SuspendBlock
    public final ResumeCallback create(ResumeCallback completion, Object obj) {
        BillingHelper billingHelper = this.viewModel;
        DraftViewModel draftViewModel = this.state;
        return new CollectLambda(this.scope, billingHelper, draftViewModel, completion);
    }

    @Override // unnamed.SuspendBlock
    public final Object invokeSuspend(Object obj) {
        CoroutineMarker suspended = CoroutineMarker.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        BillingHelper billingHelper = this.viewModel;
        LiveValue purchases = billingHelper.purchases;
        DraftViewModel draftViewModel = this.state;
        // The three DraftObservers get indices 0, 1 and 2 in the same order as the addSource
        // calls. Reordering the calls without the indices would pair a source with a different
        // observer index.
        DraftObserver purchasesObserver = new DraftObserver(draftViewModel, 0);
        FunctionWrapper functionWrapper = new FunctionWrapper(1, purchasesObserver);
        ErrorHandlerFactory errorHandlerFactory = this.scope;
        errorHandlerFactory.addSource(purchases, functionWrapper);
        LiveValue products = billingHelper.products;
        DraftObserver productsObserver = new DraftObserver(draftViewModel, 1);
        errorHandlerFactory.addSource(products, new FunctionWrapper(1, productsObserver));
        // The sync source comes from the view model's primaryDependency cast to SessionManager2.
        // Any other type there throws ClassCastException.
        LiveValue syncEvents = ((SessionManager2) draftViewModel.primaryDependency).syncEvents;
        DraftObserver syncObserver = new DraftObserver(draftViewModel, 2);
        errorHandlerFactory.addSource(syncEvents, new FunctionWrapper(1, syncObserver));
        return Unit.INSTANCE;
    }
}
