package unnamed

import androidx.annotation.DrawableRes

/**
 * Data required to render a country toggle row.
 *
 * @param country name of the country that the toggle represents
 * @param selected determines if the toggle is selected or not
 * @param flag resource used to display the country's flag
 */
data class CountryActionButtonItem(
    @DrawableRes val flag: Int,
    val country: String,
    val selected: Boolean,
)
