package unnamed

/**
 * The product ids the store reports as owned, and whether they came from a subscription query.
 */
data class OwnedProducts(val productIds: List<String>, val isSubscription: Boolean)
