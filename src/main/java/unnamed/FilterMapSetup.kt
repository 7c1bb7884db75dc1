package unnamed

import com.google.android.gms.maps.SupportMapFragment
import com.ralletix.ui.filters.screen.FilterMapsFragment

internal class FilterMapSetup(private val mapFragment: SupportMapFragment, private val filterFragment: FilterMapsFragment) {
    fun setUp() {
        // The map is only shown here, it does not take touch input.
        mapFragment.view?.let { it.setClickable(false) }

        // When the API check fails the map container is hidden and no ready listener is ever
        // registered.
        if (!filterFragment.googleApiUtil.isAvailable()) {
            ViewUtils2.hide(filterFragment.binding!!.mapFragment)
        } else {
            // Registering the listener here means the callback runs only once the map is ready,
            // not during setUp.
            MapReadyListener(mapFragment, ResultCallback(19, filterFragment))
        }
    }
}
