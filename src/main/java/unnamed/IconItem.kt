/*
 * Immutable data class describing one icon to display and its optional styling.
 */
package unnamed

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes

/**
 * Tint can come from a colour resource or a direct colour int. Size and progress bar default to
 * null, and the item is visible unless told otherwise. Data-class equality compares every field.
 */
data class IconItem(
    @DrawableRes val icon: Int,
    @ColorRes val tint: Int? = null,
    @ColorInt val tintColor: Int? = null,
    @DimenRes val padding: Int = 0,
    val start: Float = 0f,
    val end: Float = 0f,
    val size: Float? = null,
    @DrawableRes val background: Int = 0,
    val contentDescription: String? = null,
    val progressBar: CircularProgressItem? = null,
    val visible: Boolean = true,
    val key: ItemKey? = null,
    val border: Border? = null
)
