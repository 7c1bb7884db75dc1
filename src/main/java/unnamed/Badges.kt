package unnamed

import com.ralletix.model.business.BadgeItem
import com.ralletix.spareroomuk.R

/** Badge presets of the advert cards. */
object Badges {
    /** A neutral grey badge, as for a basic (not upgraded) advertiser. */
    fun basic(text: String): BadgeItem =
        BadgeItem(text, null, R.color.dust_grey_to_tower_grey, R.color.gallery_to_outer_space, null)
}
