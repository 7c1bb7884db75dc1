package unnamed

/** Session limits of the crash-report settings. */
data class PaymentOptions(val maxCustomExceptionEvents: Int, val recordCompleteSessions: Boolean)
