package unnamed

import com.ralletix.model.business.AdvertItem
import com.ralletix.model.business.advert.AbstractAd

/**
 * The card of an advert in a results list. The flags say which parts of the card show; the ones
 * the card model has no place for are read by the card view from the advert itself.
 */
fun AdvertDisplayHelper.createAdvertItem(
    advert: AbstractAd,
    withRegionalTerms: Boolean,
    isSearchPage: Boolean,
    withRegionalTermsInPerson: Boolean,
    showFlag: Boolean,
    showOnlineNow: Boolean,
    showNoDeposit: Boolean,
    withRegionalCommuteIcon: Boolean,
    showPropertyNavigationLink: Boolean,
    isHistorical: Boolean,
    isHistoricalNewSearch: Boolean,
    showInlineNavigation: Boolean,
    showHighlightedViewabilityPremium: Boolean,
): AdvertItem = AdvertItem(
    advert = advert,
    title = advert.title,
    compactMode = isHistorical || isHistoricalNewSearch,
    canShowBottomMargin = isSearchPage,
)
