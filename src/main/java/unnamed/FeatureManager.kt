package unnamed

import android.app.Application
import com.google.gson.Gson

/**
 * Tells screens which optional features to show. No switch for them is served here, so every
 * feature the app carries is on.
 */
class FeatureManager(val application: Application, val sessionManager: SessionManager) {

    val isLengthOfStayEnabled: Boolean
        get() = true

    fun isExtraFiltersEnabled(): Boolean = true

    fun isLgbtqFilterEnabled(): Boolean = true

    fun isFrFiltersEnabled(): Boolean = true

    fun isAmenitiesEnabled(): Boolean = true

    fun isInterestsEnabled(): Boolean = true

    fun isLabelsEnabled(): Boolean = true

    fun isMapEnabled(): Boolean = true

    fun isVideoEnabled(): Boolean = true

    fun isGeolocationEnabled(): Boolean = true

    fun isAutoTopUpEnabled(): Boolean = true

    fun isEnabled(): Boolean = true

    /** The remote feature switches, read per country. */
    val remoteConfig: RemoteConfigReader by lazy { RemoteConfigReader(JsonCodec(Gson())) }
}
