package unnamed

import android.app.Application

/**
 * The app's country manager and its feature switches. No switch is served here, so each answers
 * its default, and the default is on, as in FeatureManager.
 */
class FeatureFlags(val application: Application, val sessionManager: SessionManager2, val countryPrefs: CountryPrefs) {

    @JvmOverloads
    fun isEnabled(name: String, default: Boolean = true): Boolean = default

    companion object {
        fun isShortPeriodsEnabled(): Boolean = true
        fun isLandlordNumberEnabled(): Boolean = true
        fun isNewIconsEnabled(): Boolean = true
        fun isUpgradeEnabled(): Boolean = true
    }
}
