package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.ralletix.ui.screen.AdvertDetailsFragment

/**
 * Releases the map of a recycled map row of [fragment]'s details list, so a reused row does not
 * keep drawing the previous advert's map.
 */
class AdvertDetailsListener(val fragment: AdvertDetailsFragment) : RecyclerView.RecyclerListener {
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val mapHolder = holder as? MapViewHolder ?: return
        mapHolder.mapView.getMapAsync { map ->
            map.clear()
            map.mapType = GoogleMap.MAP_TYPE_NONE
        }
    }
}
