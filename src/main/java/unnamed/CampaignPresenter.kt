package unnamed

import kotlinx.coroutines.CoroutineScope

/** Holds the featured-ads account screen's state; its work runs in [scope]. */
class CampaignPresenter(
    val featuredAdsDao: FeaturedAdsSource,
    val accountBuilder: PropertyOfferedAdvertBuilder,
    val dateUtils: DateUtils,
    val stringUtils: StringUtils,
    val currencyUtils: CurrencyUtils,
    val advertsBuilder: PropertyOfferedAdvertBuilder,
    val paymentsBuilder: PropertyOfferedAdvertBuilder,
    val scope: CoroutineScope,
)
