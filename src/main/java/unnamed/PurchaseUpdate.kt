package unnamed

/**
 * The outcome of one purchase of [productId].
 */
data class PurchaseUpdate(val productId: String, val success: Boolean)
