package unnamed

/** The status of a purchase, as the screens show it. */
sealed interface PurchaseStatus

object CompletedStatus : PurchaseStatus

object CancelledStatus : PurchaseStatus

object FailedStatus : PurchaseStatus

object PendingStatus : PurchaseStatus

object AcknowledgedStatus : PurchaseStatus
