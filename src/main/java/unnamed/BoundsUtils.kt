package unnamed

import com.google.android.gms.maps.model.LatLngBounds
import com.ralletix.model.business.Coordinates

/** Map bounds helpers. */
object BoundsUtils {
    /** The bounds widened by [kilometres] at each corner. */
    fun expandBoundsByKilometers(bounds: Coordinates, kilometres: Double): LatLngBounds =
        ComponentDispatcher.expandBoundsByMiles(bounds, kilometres / 1.609344)
}
