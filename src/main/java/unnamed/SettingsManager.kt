package unnamed

import java.util.Currency

/** The settings of the site the app runs for, as the legacy posting screens read them. */
object SettingsManager {

    @JvmStatic
    fun getInstance(): SettingsManager = this

    /** The symbol of the site's currency in the site's locale, e.g. "£"; empty for an unknown currency. */
    fun getCurrencySymbol(): String {
        val region = RegionUtils.current()
        return runCatching { Currency.getInstance(region.currencyCode).getSymbol(region.locale) }.getOrDefault("")
    }
}
