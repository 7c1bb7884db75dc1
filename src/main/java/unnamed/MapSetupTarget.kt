package unnamed

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.ralletix.model.business.Coordinates

/** The holder of a lite map row: its context, its MapView and the map once it is ready. */
interface MapOwner {
    val context: Context
    var googleMap: GoogleMap?
    val mapView: MapView
}

/** What a map row shows: the bounds to fit and its markers (only the first is drawn). */
class MapRowState(val mapBounds: Coordinates, val markers: List<MarkerItem>)

/** A list item that carries a map row's state. */
interface MapRowItem {
    val maps: MapRowState
}

/** What MapReadyListener sets up once a row's MapView is ready and laid out. */
interface MapSetupTarget {
    val controller: MapOwner
    val item: MapRowItem
}
