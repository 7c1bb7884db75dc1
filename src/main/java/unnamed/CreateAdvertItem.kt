package unnamed

import android.app.Application
import com.google.android.material.shape.ShapeAppearanceModel
import com.ralletix.model.business.AdvertItem
import com.ralletix.model.business.ButtonItem
import com.ralletix.model.business.advert.AbstractAd
import com.ralletix.spareroomuk.R

/**
 * The card of an advert in a results list. Of the flags, only the compact (historical) mode and
 * the bottom margin of search pages have a place in the card model; the others are not kept.
 * Search pages give the card its save and hide buttons, worded by the advert's state.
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
    saveButton = if (!isSearchPage) null else if (advert.isSaved) button(R.string.unsave, R.drawable.ic_unsave) else button(R.string.save, R.drawable.ic_favourites_outline),
    hideButton = if (!isSearchPage) null else button(if (advert.hidden) R.string.unhide else R.string.hide, R.drawable.ic_decline),
)

private fun AdvertDisplayHelper.button(text: Int, icon: Int) = ButtonItem(
    ResourceUtils.getString(first as Application, text), icon,
    R.color.dust_grey_to_tower_grey, R.color.dust_grey_to_tower_grey, R.color.gallery_to_mirage,
).apply { shapeAppearance = ShapeAppearanceModel() }
