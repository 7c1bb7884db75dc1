package unnamed

import androidx.annotation.DrawableRes

/** A row of an icon and a line of text, told apart in its list by [key]. */
data class IconRowItem(val key: ItemKey, @DrawableRes val icon: Int, val text: String) : GroupItem2 {
    override fun getKey(): Any? = key
}

/** The icon rows of the boosts screen's feature list (called on the builder's companion). */
fun Coordinator.Companion.iconRow(key: ItemKey, @DrawableRes icon: Int, text: String): IconRowItem =
    IconRowItem(key, icon, text)
