package unnamed

import androidx.annotation.DrawableRes
import java.io.Serializable

/** A row of the country switch list: the country's flag and name, its end margin and whether a divider follows. */
data class CountryItem(
    @DrawableRes val iconRes: Int,
    val label: String,
    val endMargin: Int,
    val showDivider: Boolean,
) : Serializable
