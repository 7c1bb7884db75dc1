package unnamed

import android.content.ComponentCallbacks
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** Undoes a map view's lifecycle hook-up: removes its lifecycle observer and its component callbacks. */
class MapViewDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleObserver,
    private val context: Context,
    private val callbacks: ComponentCallbacks,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
        context.unregisterComponentCallbacks(callbacks)
    }
}
