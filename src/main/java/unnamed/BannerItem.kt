package unnamed

import androidx.annotation.ColorRes

/** A full-width banner: a text on a coloured background, with an optional icon. */
data class BannerItem(
    val text: Label,
    @ColorRes val background: Int,
    val icon: IconItem?,
    val alignment: TextAlignment,
) : GroupItem2
