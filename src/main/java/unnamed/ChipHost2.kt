package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/** The banner a review card shows: its background, title and subtitle with their colours, and a tinted icon. */
data class ChipHost2(
    @DrawableRes val background: Int,
    val title: CharSequence,
    @ColorRes val titleColor: Int,
    val subtitle: CharSequence,
    @ColorRes val subtitleColor: Int,
    @DrawableRes val iconRes: Int,
    @ColorRes val iconTint: Int?,
)
