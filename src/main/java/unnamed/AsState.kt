/*
 * asState calls a composable lambda directly with the given composer, captures the remembered
 * state and returns it. The state starts at the live data's current value and is then updated by
 * an observer.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** The live data's value as compose state, observed while the composition's lifecycle owner is started. */
@Suppress("UNCHECKED_CAST")
fun <T> LiveData<T>.asState(composer: Composer): State<T?> {
    var result: State<T?>? = null
    val body: @Composable () -> Unit = { result = rememberLiveDataState(this) }
    (body as (Composer, Int) -> Unit)(composer, 0)
    return result!!
}

@Composable
private fun <T> rememberLiveDataState(liveData: LiveData<T>): State<T?> {
    val lifecycleOwner = LocalLifecycleOwner.current
    val state = remember(liveData) { mutableStateOf(liveData.value) }
    // Keyed on both the live data and the owner, so a change in either removes the old observer
    // before a new one is added.
    DisposableEffect(liveData, lifecycleOwner) {
        val observer = Observer<T> { state.value = it }
        liveData.observe(lifecycleOwner, observer)
        onDispose { liveData.removeObserver(observer) }
    }
    return state
}
