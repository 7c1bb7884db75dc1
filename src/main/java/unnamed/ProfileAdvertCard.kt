package unnamed

import com.ralletix.model.business.AdvertItem
import com.ralletix.model.business.advert.AbstractAd

/**
 * Builds [advert]'s card on its advertiser's profile: its title when [setName], its price when
 * [setSubtitle], drawn compact when [setViewMode]. The other flags ask for parts the card takes
 * from the advert itself. [showDate] is the key the card's tap sends.
 */
@Suppress("UNUSED_PARAMETER")
fun AdvertDisplayHelper.buildAdvert(
    advert: AbstractAd,
    setMainImage: Boolean,
    setName: Boolean,
    setHeart: Boolean,
    setSubtitle: Boolean,
    setDate: Boolean,
    setTags: Boolean,
    setLiked: Boolean,
    setViewMode: Boolean,
    showCompactDuration: Boolean,
    showPrice: Boolean,
    showCompletePrice: Boolean,
    useShortMonthFormat: Boolean,
    showAreaOrStreet: Boolean,
    showDate: ItemKey,
): AdvertItem = AdvertItem(
    advert = advert,
    title = if (setName) advert.title else "",
    subTitle = if (setSubtitle) advert.price else "",
    compactMode = setViewMode,
    canShowBottomMargin = false,
    key = showDate,
)
