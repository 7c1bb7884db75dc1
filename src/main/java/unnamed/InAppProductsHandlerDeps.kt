package unnamed

/** What the in-app products handler of a screen needs: the store's billing and the network state. */
class InAppProductsHandlerDeps(
    val billingHelper: BillingHelper,
    val connectivityChecker: ConnectivityChecker,
)
