/*
 * Reads and writes per-user settings in a SharedPreferences file whose name is rebuilt from the
 * current user id and flavor on every access. Map settings and the price format are parsed from
 * stored strings, and unknown values fall back to defaults. Saving map settings posts a new value
 * to cache so that observers can react.
 */
package unnamed

import com.ralletix.model.business.PriceFormat
import com.ralletix.model.business.PriceFormat.Weekly as WeeklyPriceFormat
import com.ralletix.model.business.PriceFormat.Monthly as MonthlyPriceFormat
import com.ralletix.model.business.PriceFormat.Default as DefaultPriceFormat
import android.content.SharedPreferences
import com.ralletix.App
import androidx.lifecycle.MutableLiveData

/**
 * User Preferences Store
 *
 * Responsible for the application user preferences.
 *
 * @property sessionManager [SessionManager2]
 */
class UserPreferencesStore(val sessionManager: SessionManager2) {

    /**
     * Receives currentTimestamp() after each save of map settings, which tells observers to
     * reload.
     */
    val cache = MutableLiveData<String>()

    /**
     * User preferences
     *
     * The preferences of the current user, with the flavor key appended unless it is the default flavor.
     *
     * @return [SharedPreferences]
     */
    fun userPreferences(): SharedPreferences {
        // For example, user 42 gives "user_prefs_42", or "user_prefs_42_<countryCode>" outside the
        // default flavor, so each user gets a separate file.
        val name = "${PREFS_NAME}_${sessionManager.userId()}".run {
            if (Flavor.isDefault()) {
                this
            }
            else {
                "${this}_${Flavor.current().countryCode}"
            }
        }

        // Mode 0 is Context.MODE_PRIVATE.
        return App.instance.getSharedPreferences(name, 0)
    }

    /**
     * Load map settings
     *
     * @return [MapSettings]
     */
    fun loadMapSettings(): MapSettings {
        val defaultPinsFormat = if (Flavor.prefersRentPins()) RentPins else NewnessPins
        // A missing or unrecognised stored value falls back to the flavor's default pins.
        val pinsFormat = when (userPreferences().getString("map_pins_format", defaultPinsFormat.value)) {
            "newness" -> NewnessPins
            "rent" -> RentPins
            else -> defaultPinsFormat
        }
        // Any stored value other than "satellite" gives the default map type.
        val type = if (userPreferences().getString("map_type", "default") == "satellite") {
            SatelliteMapType
        } else {
            DefaultMapType
        }
        return MapSettings(pinsFormat, type)
    }

    /**
     * Load price format
     *
     * @return [PriceFormat]
     */
    fun loadPriceFormat(): PriceFormat =
        when (userPreferences().getString("price_format", "default")) {
            "weekly" -> WeeklyPriceFormat
            "monthly" -> MonthlyPriceFormat
            else -> DefaultPriceFormat
        }

    /**
     * Re-reads the preferences on every access instead of caching the result.
     */
    val priceFormat: PriceFormat get() = loadPriceFormat()

    /**
     * Save map settings
     *
     * @param [settings][MapSettings]
     */
    fun saveMapSettings(settings: MapSettings) {
        // commit writes synchronously, so both values are stored before cache is notified.
        userPreferences().edit().apply {
            putString("map_pins_format", settings.pinsFormat.value)
            putString("map_type", settings.type.value)
        }.commit()

        cache.postValue(currentTimestamp())
    }

    private companion object {
        private const val PREFS_NAME = "user_prefs"
    }
}
