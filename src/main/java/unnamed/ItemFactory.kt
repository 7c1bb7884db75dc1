package unnamed

import androidx.annotation.DrawableRes

/** The item builders the advert forms use under this name; an icon is the one [IconFactory] builds. */
object ItemFactory {
    fun icon(@DrawableRes icon: Int): IconItem = IconFactory.icon(icon)
}
