package unnamed

import android.content.Context
import android.location.Geocoder

/** Finds the postcode of a position with the platform geocoder. */
class PostcodeGeocoder(private val context: Context) {
    fun reverseGeocode(latitude: Double, longitude: Double): GeocodeResult {
        if (!Geocoder.isPresent()) return GeocodeResult(null, "geocoder_unavailable")
        @Suppress("DEPRECATION")
        val postcode = Geocoder(context).getFromLocation(latitude, longitude, 1)?.firstOrNull()?.postalCode
        return if (postcode.isNullOrBlank()) GeocodeResult(null, "no_postcode") else GeocodeResult(postcode, null)
    }
}

/** The postcode found for a position, or why none was found. */
class GeocodeResult(private val postcode: String?, private val reason: Any?) {
    fun isFailure(): Boolean = postcode == null

    fun reason(): Any? = reason

    fun postcode(): String? = postcode
}

/** The texts of a form step and the network state its error messages depend on. */
class FormStrings(private val context: Context, val network: ConnectivityChecker) {
    fun getString(id: Int): String = context.getString(id)
}
