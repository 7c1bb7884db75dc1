package unnamed

/**
 * Display switches of the advert summaries and saved-ads sections. No switch for them is served
 * here, so, as in [FeatureManager], every one is on.
 */
object ItemId6 {

    fun isDetailedListEnabled(): Boolean = true

    fun isCondensedModeEnabled(): Boolean = true

    fun isViewAllEnabled(): Boolean = true

    fun isActionsEnabled(): Boolean = true
}
