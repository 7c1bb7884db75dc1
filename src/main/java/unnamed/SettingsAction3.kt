package unnamed

import android.content.SharedPreferences
import com.ralletix.model.business.PriceFormat

/** Small text and setting helpers of the settings and search screens. */
object SettingsAction3 {
    /** The text with its first letter in upper case, as "3 filters" gives "3 filters" and "filters" "Filters". */
    @JvmStatic
    fun normalize(text: String): String = text.replaceFirstChar { it.titlecase() }

    /** The price format stored under "price_format". */
    @JvmStatic
    fun currentPriceFormat(preferences: SharedPreferences): PriceFormat =
        when (preferences.getString("price_format", "default")) {
            "weekly" -> WeeklyPriceFormat
            "monthly" -> MonthlyPriceFormat
            else -> DefaultPriceFormat
        }
}
