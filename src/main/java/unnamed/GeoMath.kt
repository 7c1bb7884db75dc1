/*
 * Computes destination points on a spherical earth, taking and returning Google Maps LatLng
 * values.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/** Geometry on the earth's sphere. */
object GeoMath {
    const val EARTH_RADIUS_METRES = 6371009.0

    /** The point [distance] metres from [from] along [heading] degrees clockwise from north. */
    fun offset(from: LatLng, distance: Double, heading: Double): LatLng {
        // Angular distance in radians; for example, 1000 m gives about 0.000157 rad.
        val d = distance / EARTH_RADIUS_METRES
        val h = Math.toRadians(heading)
        val lat = Math.toRadians(from.latitude)
        val lng = Math.toRadians(from.longitude)
        val cosD = cos(d)
        val sinD = sin(d)
        val sinLat = sin(lat)
        val cosLat = cos(lat)
        // The sine of the destination latitude, found with the spherical law of cosines.
        val sinLat2 = cosD * sinLat + sinD * cosLat * cos(h)
        // atan2 keeps the sign of the east-west shift in step with the heading's sine.
        val dLng = atan2(sinD * cosLat * sin(h), cosD - sinLat * sinLat2)
        return LatLng(Math.toDegrees(asin(sinLat2)), Math.toDegrees(lng + dLng))
    }
}
