/*
 * Wraps one advert as a serializable list row, keyed by the advert id through ListItem. Most
 * display values default from the advert: the image URL, whether it has a video, and placeholder
 * icons chosen by advert type. Badges, buttons, title text and layout flags are optional extras
 * that the caller fills in.
 */
package com.ralletix.model.business

import com.ralletix.model.business.advert.AbstractAd
import com.ralletix.model.business.advert.InfoBarViewItem
import com.ralletix.model.business.advert.offered.AdOffered
import com.ralletix.spareroomuk.R
import java.io.Serializable
import unnamed.ListItem

private const val FEATURED = "Featured"

/**
 * hasVideo is true only when videoUrl is present and not blank, and a null URL gives false.
 * AdOffered adverts get camera and no-photo drawables, while any other advert gets the male
 * account icons.
 */
data class AdvertItem(val advert: AbstractAd,
                      val imageUrl: String = advert.largePictureUrl,
                      val hasVideo: Boolean = advert.videoUrl?.run{!isBlank()} ?: false,
                      val background: Int = R.color.transparent,
                      val outline: Int = R.drawable.rounded_corner_grey_big,
                      val loadingPhoto: Int = if (advert is AdOffered) R.drawable.ic_camera else R.drawable.ic_account_male_filled,
                      val noPhoto: Int = if (advert is AdOffered) R.drawable.ic_no_photo else R.drawable.ic_account_male_filled_no_photo,
                      val noPhotoBackground: Int = R.color.white_four,
                      val divider: Int = R.color.white_four,
                      val hiddenBadge: BadgeItem? = null,
                      val upgradeBadge: BadgeItem? = null,
                      val statusBadge: BadgeItem? = null,
                      val mondayFridayBadge: BadgeItem? = null,
                      val title: String = "",
                      val subTitle: String = "",
                      val infoBarViewItem: InfoBarViewItem? = null,
                      val rentSplitItem: RentSplitItem? = null,
                      val saveButton: ButtonItem? = null,
                      val hideButton: ButtonItem? = null,
                      val nowLetBadge: BadgeItem? = null,
                      val freeToContactBadge: BadgeItem? = null,
                      val userTypeBadge: BadgeItem? = null,
                      val compactMode: Boolean = false,
                      val canShowBottomMargin: Boolean = true,
                      val key: unnamed.ItemKey? = null,
                      val outlineArgs: unnamed.OutlineArgs? = null): ListItem(advert.id), ISearchResultsItem, Serializable {

    companion object {
        const val ADVERT_UNAVAILABLE = "AdvertUnavailable"
    }

    // Featured adverts get a suffix, so a featured advert with id "123" becomes "123_Featured" and
    // is told apart from the plain "123".
    override val uniqueId get() = if(advert.isFeatured) advert.id + "_" + FEATURED else advert.id
}
