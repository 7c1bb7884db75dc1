/*
 * Forwards the system's low-memory callback to a MapView. Configuration changes are ignored.
 */
package unnamed

import android.content.ComponentCallbacks
import android.content.res.Configuration
import com.google.android.gms.maps.MapView

class MapViewComponentCallbacks(private val mapView: MapView) : ComponentCallbacks {

    override fun onConfigurationChanged(config: Configuration) = Unit

    override fun onLowMemory() {
        mapView.onLowMemory()
    }
}
