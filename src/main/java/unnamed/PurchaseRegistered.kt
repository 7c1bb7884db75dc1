package unnamed

/**
 * Sent when the server has registered a verified purchase.
 */
object PurchaseRegistered : SessionEvent2
