package unnamed

/** Buy the selected package. */
object BuyNowAction
