package unnamed

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/** What an ActionButton shows: titles, a left icon, two right icons and a loading state. */
data class ActionButtonItem(
    val title: String?,
    val secondaryTitle: String? = null,
    val maxLines: Int? = null,
    @DrawableRes val leftIconRes: Int? = null,
    @ColorInt val leftIconTint: Int? = null,
    @DrawableRes val primaryIconRes: Int = 0,
    @ColorInt val primaryIconTint: Int? = null,
    @DrawableRes val secondaryIconRes: Int? = null,
    @ColorInt val secondaryIconTint: Int? = null,
    val rightIconsClickable: Boolean = false,
    @ColorRes val loadingTint: Int = 0,
    val loading: Boolean = false,
    val clickable: Boolean = true
)
