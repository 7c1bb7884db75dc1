package unnamed

/** What a card of the featured-ads account screen asks for (kind 6): an info sheet or the stats tab. */
class FeaturedAdsAction2(val kind: Int, val fragment: FeaturedAdsAccountFragment) : (Any?) -> Unit {
    override fun invoke(action: Any?) {
        when (action) {
            is PaymentMode -> fragment.showInfoSheet(action)
            is PollResult -> fragment.navigateToStats(action)
        }
    }
}
