package unnamed

import android.content.Context
import com.google.android.gms.maps.MapView

/**
 * Always returns the same held MapView and ignores the given context.
 */
class MapViewFactory(private val mapView: MapView) : (Context) -> MapView {

    override fun invoke(context: Context): MapView {
        return mapView
    }
}

// Effect body that hands back the cleanup for the map view
class MapViewDisposeEffect(private val mapView: MapView) : (EffectScope) -> Any {

    override fun invoke(scope: EffectScope): Any {
        // Cleanup action built around the held map view.
        return DisposeAction(3, mapView)
    }
}
