package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Registers the purchase change sources with the host's mediator the first time it runs: the account
 * handler's first load (AccountTask), whose menu is built again on every change.
 */
class PurchaseChangesCollector(
    val host: AccountTask
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The source acts as a run-once guard: once it is set, later calls register nothing.
        if (host.purchaseChangesSource == null) {
            val source = host.billingHelper.purchasesFlow
            // The source is assigned before the null check, so a null source leaves it null and
            // the next call tries again.
            host.purchaseChangesSource = source
            val mediator = host.state as StateMediatorLiveData
            if (source == null) {
                throw UninitializedPropertyAccessException("lateinit property purchaseChangesSource has not been initialized")
            }
            // Two sources are registered, and the second argument (0 or 1) tells the handlers
            // apart.
            mediator.addSource(source, ObserverAdapter2(15, PurchaseChangeHandler(host, 0)))
            val secondMediator = host.state as StateMediatorLiveData
            secondMediator.addSource(
                host.billingHelper.purchasesState,
                ObserverAdapter2(15, PurchaseChangeHandler(host, 1))
            )
        }
    }
}
