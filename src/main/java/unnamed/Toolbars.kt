package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.ralletix.spareroomuk.R

/** A top bar's colours: its [background] and the [content] (title and icons) drawn on it. */
data class ToolbarStyle(@ColorRes val background: Int, @ColorRes val content: Int)

object ToolbarStyles {
    fun defaultStyle(): ToolbarStyle = ToolbarStyle(R.color.white, R.color.mineshaft_to_alice_blue)
}

/** A screen's top bar: its title, navigation icon, colours (none: the screen's own) and the key its title sends. */
data class StyledToolbarItem(
    val title: String,
    @DrawableRes val navigationIcon: Int,
    val style: ToolbarStyle?,
    val titleKey: ItemKey?,
) : GroupItem2 {
    override fun getKey(): Any? = titleKey
}

object Toolbars {
    fun create(title: String, fallbackBackground: Int, style: ToolbarStyle?, titleValueNode: ItemKey?): StyledToolbarItem =
        StyledToolbarItem(title, fallbackBackground, style, titleValueNode)
}
