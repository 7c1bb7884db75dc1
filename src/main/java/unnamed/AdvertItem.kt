/*
 * Wraps one advert for a list row, deriving most display defaults from the advert itself. The
 * image URL and video flag are read from it. Offered adverts get camera and no-photo drawables;
 * other adverts get account drawables. Badges, texts, buttons and the action handler are all
 * optional and stay null or empty unless the caller passes them.
 */
package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.ralletix.spareroomuk.R
import java.io.Serializable

/**
 * hasVideo is true only for a non-null, non-blank video URL. The id parameter may be overridden,
 * but itemKey always reads advert.id.
 */
internal data class AdvertItem(
    val advert: Advert2,
    override val id: Any = advert.id,
    val imageUrl: String = advert.imageUrl,
    val hasVideo: Boolean = advert.videoUrl?.let { !it.isBlank() } ?: false,
    val outline: OutlineArgs? = null,
    @DrawableRes val loadingPhoto: Int
        = if (advert is AdOffered) R.drawable.ic_camera else R.drawable.ic_account_male_filled,
    @DrawableRes val noPhoto: Int
        = if (advert is AdOffered) R.drawable.ic_no_photo else R.drawable.ic_account_male_filled_no_photo,
    @ColorRes val noPhotoBackground: Int = R.color.gallery_to_transparent,
    @ColorRes val divider: Int = R.color.alto_to_outer_space,
    val nowLetBadge: BadgeItem? = null,
    val freeToContactBadge: BadgeItem? = null,
    val hiddenBadge: BadgeItem? = null,
    val userTypeBadge: BadgeItem? = null,
    val upgradeBadge: BadgeItem? = null,
    val statusBadge: BadgeItem? = null,
    val mondayFridayBadge: BadgeItem? = null,
    val title: String = "",
    val subTitle: String = "",
    val infoBarViewItem: InfoBarItem? = null,
    val rentSplitItem: RentSplitItem? = null,
    val saveButton: ButtonItem4? = null,
    val hideButton: ButtonItem4? = null,
    val compactMode: Boolean = false,
    val canShowBottomMargin: Boolean = true,
    val key: ActionHandler? = null,
) : Identifiable2, Serializable, GroupItem2 {
    // Featured adverts get a separate key, so advert "42" becomes "42_Featured" when featured and
    // stays "42" otherwise.
    override val itemKey: String get() {
        val id = advert.id
        return if (advert.isFeatured) id + "_Featured" else id
    }
}
