package unnamed

import com.google.android.gms.maps.GoogleMap

/** Told once a map is ready and its view has a size. */
interface MapLoadedListener {
    fun onMapAvailable(map: GoogleMap)
}
