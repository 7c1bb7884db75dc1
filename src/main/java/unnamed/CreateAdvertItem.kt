package unnamed

import com.ralletix.model.business.AdvertItem
import com.ralletix.model.business.advert.AbstractAd

/**
 * The card of an advert in a results list. Of the flags, only the compact (historical) mode and
 * the bottom margin of search pages have a place in the card model; the others are not kept.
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
