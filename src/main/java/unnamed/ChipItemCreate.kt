package unnamed

import androidx.annotation.DrawableRes

/** A chip showing [text] with a leading [icon]; [selected] draws it checked, the paddings are in dp. */
data class IconChipItem(
    @DrawableRes val icon: Int,
    val text: String,
    val selected: Boolean,
    val startPadding: Float,
    val endPadding: Float,
) : ChipItem(text)

fun createChip(@DrawableRes icon: Int, text: String, selected: Boolean, startPadding: Float, endPadding: Float): ChipItem =
    IconChipItem(icon, text, selected, startPadding, endPadding)
