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
    scope: CoroutineScope,
) : BaseViewModel2(HandlerEventBus(), scope = scope) {
    override val logTag = "CampaignPresenter"

    /** The texts typed into the featured-ads item's two fields, by field code (1: first, 0: second). */
    val fieldTexts = HashMap<Int, String?>()

    fun onFieldTextChanged(field: Int, text: String?) {
        fieldTexts[field] = text
    }
}
