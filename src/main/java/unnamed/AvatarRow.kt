package unnamed

import androidx.annotation.ColorRes

/**
 * A round avatar: the photo when there is one, else the initials, else the placeholder icon, on
 * [background], with an optional badge icon at its corner; tapping it sends [key].
 */
data class AvatarRow(
    val image: Any?,
    val initials: Label?,
    @ColorRes val background: Int,
    val placeholder: IconItem,
    val badge: IconItem?,
    val hasBorder: Boolean,
    val width: Float,
    val height: Float,
    private val key: ItemKey?,
) : GroupItem2 {
    override fun getKey(): Any? = key
}
