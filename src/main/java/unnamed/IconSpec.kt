package unnamed

import androidx.annotation.DrawableRes

object IconSpec {
    fun of(@DrawableRes icon: Int): IconItem = IconFactory.icon(icon)
}
