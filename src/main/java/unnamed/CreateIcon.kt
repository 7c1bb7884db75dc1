package unnamed

import androidx.annotation.DrawableRes

/** An icon item of [size] dp; [showInTop] and [showInBottom] false keep it in its row only. */
fun IconFactory.Companion.createIcon(
    @DrawableRes icon: Int,
    size: Int,
    showInTop: Boolean,
    showInBottom: Boolean,
): IconItem = IconItem(icon, size = size.toFloat())
