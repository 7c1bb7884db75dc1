package unnamed

import com.ralletix.spareroomuk.R

/** An icon drawn [sizeDp] wide, greyed out when [disabled], with a progress indicator while [isLoading]. */
fun IconFactory.Companion.sizedIcon(icon: Int, sizeDp: Int, disabled: Boolean, isLoading: Boolean): IconItem =
    createIcon(icon, 0f, 0f, isLoading, null, true, null, 0b1110110).copy(
        size = sizeDp.toFloat(),
        tint = if (disabled) R.color.dust_grey_to_tower_grey else null,
    )
