/*
 * Ties a GoogleMap to a camera-position state while the map is in composition. The constructor
 * hands the map to the state and sets its accessibility description when one is given. onAttached
 * registers four camera listeners, and both removal and clearing detach the map from the state.
 */
package unnamed

import androidx.compose.ui.unit.Density
import com.google.android.gms.maps.GoogleMap

class GoogleMapNode(
    val map: GoogleMap,
    cameraPositionState: Job2,
    contentDescription: String?,
    var density: Density,
    var layoutDirection: LayoutDirection,
) : MapNodeCallbacks {
    var cameraPositionState: Job2

    init {
        cameraPositionState.setMap(map)
        contentDescription?.let { map.setContentDescription(it) }
        this.cameraPositionState = cameraPositionState
    }

    override fun onAttached() {
        map.setOnCameraIdleListener(ResultCallback(26, this))
        map.setOnCameraMoveCanceledListener(ResultCallback(26, this))
        map.setOnCameraMoveStartedListener(ResultCallback(26, this))
        map.setOnCameraMoveListener(ResultCallback(26, this))
    }

    override fun onRemoved() {
        cameraPositionState.setMap(null)
    }

    override fun onCleared() {
        cameraPositionState.setMap(null)
    }
}
