package unnamed

/** A bid for a featured advert's click, in [currency]. */
data class BidPrice(val amount: Double, val currency: String) {

    fun formatted(): String = CurrencyUtils.formatCurrency(currency, amount, 2, 2)

    companion object {
        /** The lowest bid the featured-ads form accepts, which new adverts start from. */
        fun defaultBid(): BidPrice = BidPrice(0.03, RegionUtils.current().currencyCode)
    }
}
