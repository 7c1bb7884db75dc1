package unnamed

import com.ralletix.spareroomuk.R

/** An icon that is greyed while [enabled] is false. */
fun IconFactory.Companion.createIcon(@androidx.annotation.DrawableRes icon: Int, enabled: Boolean): IconItem =
    IconItem(icon, tint = if (enabled) null else R.color.dust_grey_to_tower_grey)
