package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope

/** Holds the map screen's state for its view model and hands each state to observers once. */
class MapsController(
    val scope: CoroutineScope,
    val savedStateHandle: SavedStateHandle,
    val builder: Coordinator,
) {
    private val states = MutableLiveData<Consumable<MapUiState>>()

    fun observe(owner: LifecycleOwner, observer: Observer<Consumable<MapUiState>>) {
        states.observe(owner, observer)
    }

    fun post(state: MapUiState) {
        states.postValue(Consumable(state))
    }
}
