/*
 * Runs a map composition for as long as the calling coroutine lives. It gets the map through
 * ContinuationUtils.awaitMapView, builds a MapComposition whose applier targets that map, the
 * MapView and the map state, and sets content from a lambda over the passed states. The coroutine
 * then suspends until cancelled, and on cancellation or any other throwable it detaches the
 * composition before rethrowing.
 */
package unnamed

import com.google.android.gms.maps.MapView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

internal class MapViewComposer(
    private val mapView: MapView,
    private val dispatcher: SuspendingDispatcher,
    private val mapState: MapState,
    private val hideFromAccessibility: Boolean,
    private val mapIdState: State,
    private val mapPropertiesState: State,
    private val cameraPositionState: State,
    private val mapStyleState: State,
    private val uiSettingsState: State,
    private val mapUiSettingsState: State,
    private val content: State
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val composableLambda = ComposableLambda(
            -1029672939,
            true,
            MapContentLambda(
                hideFromAccessibility,
                mapIdState,
                mapPropertiesState,
                cameraPositionState,
                mapStyleState,
                uiSettingsState,
                mapUiSettingsState,
                content
            )
        )
        val awaitMapView = ContinuationUtils.awaitMapView(mapView)
        val bind = MapComposition(dispatcher, MapNodeApplier(awaitMapView, mapView, mapState))
        bind.setContent(composableLambda)
        try {
            // Keeps the composition alive until the coroutine is cancelled
            awaitCancellation()
        } catch (th: Throwable) {
            bind.detach()
            // Rethrowing lets the cancellation reach the caller.
            throw th
        }
    }
}
