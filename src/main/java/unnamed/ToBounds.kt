/*
 * Builds the latitude/longitude box around a circle of the given radius, converting miles to
 * metres, then metres to degrees.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.ralletix.model.business.Coordinates
import kotlin.math.cos

/** The bounds of a circle of [radiusMiles] miles around this point. */
fun Coordinates.toBounds(radiusMiles: Double): LatLngBounds {
    val metres = radiusMiles.coerceAtLeast(0.0) * 1609.344
    val latDelta = Math.toDegrees(metres / GeoMath.EARTH_RADIUS_METRES)
    // Longitude span grows by 1/cos(latitude): at 60° it is twice the latitude span.
    val lngDelta = Math.toDegrees(metres / (GeoMath.EARTH_RADIUS_METRES * cos(Math.toRadians(latitude))))
    return LatLngBounds(
        LatLng(latitude - latDelta, longitude - lngDelta),
        LatLng(latitude + latDelta, longitude + lngDelta),
    )
}
