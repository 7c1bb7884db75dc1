package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Registers the purchase change sources with the host's mediator the first time it runs.
 */
class PurchaseChangesCollector(
    val host: ScreenViewModel2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The worker acts as a run-once guard: once it is set, later calls register nothing.
        if ((host.worker as ObservableValue?) == null) {
            val source = (host.accountDao as BillingHelper).purchasesFlow
            // The worker is assigned before the null check, so a null source leaves it null and
            // the next call tries again.
            host.worker = source
            val mediator = host.alertsApiAdapter as ErrorHandlerFactory
            if (source == null) {
                throw UninitializedPropertyAccessException("lateinit property purchaseChangesSource has not been initialized")
            }
            // Two sources are registered, and the second argument (0 or 1) tells the handlers
            // apart.
            mediator.addSource(source, ObserverAdapter(15, PurchaseChangeHandler(host, 0)))
            val secondMediator = host.alertsApiAdapter as ErrorHandlerFactory
            secondMediator.addSource(
                (host.accountDao as BillingHelper).purchasesState,
                ObserverAdapter(15, PurchaseChangeHandler(host, 1))
            )
        }
    }
}
