package unnamed

/** What the store reported about a purchase. */
sealed interface PurchaseEvent

object PurchaseCompleted : PurchaseEvent

object PurchaseCancelled : PurchaseEvent

object PurchaseFailed : PurchaseEvent

object PurchasePending : PurchaseEvent

object PurchaseAcknowledged : PurchaseEvent
