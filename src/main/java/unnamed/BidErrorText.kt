package unnamed

/** The bid fields word their own errors from their limits (see FeaturedAdsAdvertDetailsHandler.buildItems). */
object BidErrorText {
    fun message(): String? = null
}
