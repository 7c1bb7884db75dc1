package unnamed

import androidx.annotation.ColorRes
import androidx.compose.ui.text.AnnotatedString

/** A styled text row of the home list, optionally on a coloured card top. */
data class HomeLabelItem(
    val text: AnnotatedString,
    val startPadding: Float,
    val endPadding: Float,
    val fillWidth: Boolean,
    @ColorRes val backgroundColor: Int?,
    val roundTopCorners: Boolean,
) : GroupItem2

fun Label.Companion.styled(
    text: AnnotatedString,
    startPadding: Float = 0f,
    endPadding: Float = 0f,
    fillWidth: Boolean = false,
    @ColorRes backgroundColor: Int? = null,
    roundTopCorners: Boolean = false,
): HomeLabelItem = HomeLabelItem(text, startPadding, endPadding, fillWidth, backgroundColor, roundTopCorners)
