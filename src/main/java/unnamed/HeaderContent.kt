package unnamed

import com.ralletix.spareroomuk.R

/**
 * A header text with an optional icon; null sizes, margins and colours take the header view's
 * defaults.
 */
data class HeaderContent @JvmOverloads constructor(
    val text: String?,
    val widthMode: Int = 0,
    val leftMargin: Int? = null,
    val rightMargin: Int? = null,
    val iconRightMargin: Int? = null,
    val iconRes: Int? = null,
    val tintIcon: Boolean = true,
    val iconTint: Int? = null,
    val iconSize: Int? = null,
    val textSize: Int? = null,
    val textColor: Int? = null,
    val lineSpacing: Int = R.dimen.line_spacing_extra_5sp
)
