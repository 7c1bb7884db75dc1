package unnamed

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.ralletix.model.business.Coordinates

/** Once the advert map is ready and laid out: centres it on the advert's [location] and marks it. */
class AdvertPositionOnMap(val location: Coordinates) : MapLoadedListener {
    override fun onMapAvailable(map: GoogleMap) {
        val position = LatLng(location.latitude, location.longitude)
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, ZOOM))
        map.addMarker(MarkerOptions().position(position))
    }

    private companion object {
        const val ZOOM = 15f
    }
}
