/*
 * Waits until both mapReady and sizeReady are true, then acts on the GoogleMap. Each constructor
 * fixes the mode, registers a SwitchRunnable through whenLaidOut and requests the map
 * asynchronously. onMapReady stores the map and sets mapReady. In mode 0 the map is passed to a
 * MapLoadedListener. In mode 1 the MapView's map is configured from a MapSetupTarget's state. The
 * kinds of object in host and listener depend on the mode, so the casts in the two handlers rely
 * on mode matching the constructor used.
 */
package unnamed

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.SupportMapFragment
import com.ralletix.spareroomuk.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.OnMapReadyCallback

/**
 * Listens for map readiness and sizing, then invokes the configured callback.
 */
class MapReadyListener : OnMapReadyCallback {

    /**
     * Gate flags: notifyIfLaidOut and applyMapSettings return early unless both are true.
     */
    var sizeReady = false
    var mapReady = false
    var googleMap: GoogleMap? = null
    /**
     * In mode 0, host is the MapLoadedListener and listener is the fragment's view, which may be
     * null. In mode 1, host is the MapView and listener is the MapSetupTarget.
     */
    val host: Any
    val listener: Any?
    val mode: Int

    /**
     * Creates a listener for a SupportMapFragment with a MapLoadedListener.
     */
    constructor(mapFragment: SupportMapFragment, listener: MapLoadedListener) {
        this.mode = 0
        this.host = listener
        this.listener = mapFragment.view

        val view = mapFragment.view
        // If the fragment has no view yet, no layout runnable is registered.
        view?.whenLaidOut(SwitchRunnable(view, 25, this))
        mapFragment.getMapAsync(this)
    }

    /**
     * Creates a listener for a MapView and a MapSetupTarget.
     */
    constructor(mapView: MapView, listener: MapSetupTarget) {
        this.mode = 1
        this.host = mapView
        this.listener = listener

        mapView.whenLaidOut(SwitchRunnable(mapView, 26, this))
        mapView.getMapAsync(this)
    }

    /**
     * Both branches store the map and set mapReady, and only the follow-up differs by mode. If
     * sizeReady is still false, that follow-up returns without acting.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        when (mode) {
            0 -> {
                this.googleMap = googleMap
                mapReady = true
                notifyIfLaidOut()
            }
            else -> {
                this.googleMap = googleMap
                mapReady = true
                applyMapSettings()
            }
        }
    }

    fun notifyIfLaidOut() {
        val map = googleMap?.takeIf { sizeReady && mapReady } ?: return
        // A null view passes the check, because null != 0 holds for both width and height. A view
        // with zero width or height suppresses the callback.
        val view = listener as View?
        if (view?.width != 0 && view?.height != 0) {
            (host as MapLoadedListener).onMapAvailable(map)
        }
    }

    fun applyMapSettings() {
        val map = googleMap?.takeIf { sizeReady && mapReady } ?: return
        // Configuration goes ahead only when the MapView has positive width and height, because
        // newLatLngBounds with padding needs a measured map view.
        val view = host as MapView
        val width = view.width
        if (width > 0) {
            val height = view.height
            if (height > 0) {
                val target = listener as MapSetupTarget
                val controller = target.controller
                val state = target.item
                val mapState = state.maps

                controller.googleMap = map
                map.setIndoorEnabled(false)
                map.setBuildingsEnabled(true)
                map.uiSettings.setMapToolbarEnabled(false)
                // Fits the camera to the state's bounds widened by 0.1 km, using the margin
                // dimension converted to pixels as padding.
                val padding = CameraUpdateFactory.newLatLngBounds(
                    BoundsUtils.expandBoundsByKilometers(mapState.mapBounds, 0.1),
                    DimenUtils.dimenToPixels(controller, R.dimen.margin)
                )
                map.moveCamera(padding)
                map.setMapType(1)
                // Removes markers and overlays left from an earlier setup before the marker below
                // is added.
                map.clear()

                // Only the first marker is drawn. An empty list, or a first marker without
                // options, adds nothing.
                mapState.markers.firstOrNull()?.markerOptions?.let { options ->
                    map.addMarker(options)
                }

                val mapView = controller.mapView
                // Without a lifecycle owner on the view tree the style is not loaded; otherwise
                // LoadMapStyleCoroutine is launched in that owner's lifecycleScope.
                val lifecycleOwner = mapView.findViewTreeLifecycleOwner() ?: return
                val scope = lifecycleOwner.lifecycleScope
                CoroutineUtils.launch(scope, LoadMapStyleCoroutine(controller, map))
            }
        }
    }
}
