package unnamed

import com.ralletix.spareroomuk.R

/** An icon that is greyed while [enabled] is false. */
fun IconFactory.Companion.createIcon(@androidx.annotation.DrawableRes icon: Int, enabled: Boolean): IconItem =
    IconItem(icon, tint = if (enabled) null else R.color.dust_grey_to_tower_grey)

/** An icon item of [size] dp; [showInTop] and [showInBottom] false keep it in its row only. */
fun IconFactory.Companion.createIcon(
    @androidx.annotation.DrawableRes icon: Int,
    size: Int,
    showInTop: Boolean,
    showInBottom: Boolean,
): IconItem = IconItem(icon, size = size.toFloat())
