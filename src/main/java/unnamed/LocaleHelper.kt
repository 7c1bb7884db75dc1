package unnamed

import java.util.Locale

/** The locale of the site the app runs for. */
object LocaleHelper {
    @JvmStatic
    fun getInstance(): LocaleHelper = this

    fun getLocale(): Locale = RegionUtils.current().locale
}
