package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.ralletix.model.business.Coordinates
import com.ralletix.model.business.advert.offered.AdOffered
import kotlinx.coroutines.CoroutineScope

/** Holds the map screen's state for its view model and hands each state to observers once. */
class MapsController(
    val scope: CoroutineScope,
    val savedStateHandle: SavedStateHandle,
    val builder: Coordinator,
) {
    private val states = MutableLiveData<Consumable<MapUiState>>()

    /** The position of the advert the screen's args carry, or null when it has none (the map then shows its error). */
    val position: Coordinates? = (savedStateHandle.get<AdvertArgs>("args")?.advert as? AdOffered)?.takeIf { it.hasLocation }?.location

    init {
        post(if (position != null) MapUiState.ShowPosition(position) else MapUiState.ShowError)
    }

    fun observe(owner: LifecycleOwner, observer: Observer<Consumable<MapUiState>>) {
        states.observe(owner, observer)
    }

    fun post(state: MapUiState) {
        states.postValue(Consumable(state))
    }
}
