package unnamed

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.ralletix.model.business.BadgeItem

/**
 * What an info card shows: icon, title, description with its bottom padding, and the optional
 * badge, info bar and action.
 */
data class InfoCardItem2(
    @DrawableRes val icon: Int,
    val title: CharSequence?,
    val description: CharSequence?,
    val descriptionBottomPadding: Int,
    val badge: BadgeItem?,
    val infoBar: InfoBarItem?,
    val action: InfoCardAction?,
)

/**
 * The action of an info card: its button text and the optional secondary text with its colour.
 */
data class InfoCardAction(
    val buttonText: String?,
    val secondaryText: String?,
    @ColorInt val secondaryTextColor: Int,
)
