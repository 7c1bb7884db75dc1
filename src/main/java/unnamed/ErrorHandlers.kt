package unnamed

/** What a failed top-up field update does: it is recorded as a non-fatal error, one name per field. */
object ErrorHandlers {
    val amountError: (Throwable) -> Unit = { AnalyticsEventBus.recordNonFatal("top_up_amount", it) }
    val cvcError: (Throwable) -> Unit = { AnalyticsEventBus.recordNonFatal("top_up_cvc", it) }
    val expiryDateError: (Throwable) -> Unit = { AnalyticsEventBus.recordNonFatal("top_up_expiry_date", it) }
    val cardNumberError: (Throwable) -> Unit = { AnalyticsEventBus.recordNonFatal("top_up_card_number", it) }
}
