package unnamed

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.MapView

/**
 * Drives a map view through its host's lifecycle: each lifecycle event calls the map view's
 * matching method; a map coming back from stopped is not created again. [previousState] keeps the
 * last event seen.
 */
class MapViewEffect(
    private val previousState: MutableState<Lifecycle.Event?>,
    private val kind: Int,
    private val mapView: MapView,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> if (previousState.value != Lifecycle.Event.ON_STOP) mapView.onCreate(Bundle())
            Lifecycle.Event.ON_START -> mapView.onStart()
            Lifecycle.Event.ON_RESUME -> mapView.onResume()
            Lifecycle.Event.ON_PAUSE -> mapView.onPause()
            Lifecycle.Event.ON_STOP -> mapView.onStop()
            else -> Unit
        }
        previousState.value = event
    }
}
