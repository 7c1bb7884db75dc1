package unnamed

import kotlinx.coroutines.CoroutineScope

/** Holds the featured-ads statistics screen's state; its work runs in [scope]. */
class FeaturedAdsStatsLoader(
    val builder: PropertyOfferedAdvertBuilder,
    val scope: CoroutineScope,
)
