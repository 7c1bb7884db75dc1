package unnamed

import androidx.annotation.ColorRes

/** A block in [color] standing in for content while it loads; [animated] makes it shimmer. */
data class PlaceholderItem(
    @ColorRes val color: Int,
    val width: PlaceholderWidth,
    val height: PlaceholderHeight,
    val animated: Boolean = false,
)

enum class PlaceholderWidth { FILL }

enum class PlaceholderHeight { LARGE }
