package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/** An icon of a row or button, its tint and the space between it and the text. */
data class IconSpec(@DrawableRes val icon: Int, @ColorRes val tint: Int? = null, val spacing: Float = 0f) {
    companion object {
        fun of(@DrawableRes icon: Int): IconSpec = IconSpec(icon)
    }
}
