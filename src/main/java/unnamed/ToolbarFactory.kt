package unnamed

import androidx.annotation.DrawableRes

/** A list screen's top bar: title, optional subtitle and navigation icon, and the key its click sends. */
data class ToolbarItem(
    val title: String?,
    val subtitle: String? = null,
    @DrawableRes val navigationIcon: Int? = null,
    val clickKey: ItemKey? = null,
)

/** Builds [ToolbarItem]s; the trailing mask marks the arguments left at their defaults. */
object ToolbarFactory {
    fun toolbar(
        title: String?,
        navigationIcon: Int?,
        menu: Any?,
        subtitle: String?,
        action: Any?,
        actionIcon: Int?,
        badge: Any?,
        clickKey: ItemKey,
        mask: Int,
    ): ToolbarItem = ToolbarItem(title, subtitle, navigationIcon, clickKey)

    fun iconToolbar(title: String?, navigationIcon: Int, menu: Any?, subtitle: String?, clickKey: ItemKey, mask: Int): ToolbarItem =
        ToolbarItem(title, subtitle, navigationIcon, clickKey)
}
