package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

/**
 * The key list sheet's view model: its sections come from the screen's "args"; a click on an item
 * and the close button go out as events the sheet's host reads.
 */
class SectionViewModel(
    private val stateHandle: SavedStateHandle,
    private val tracker: AdvertFormViewModel,
    private val sessionService: AdvertRepository,
    private val connectivityChecker: ConnectivityChecker,
    app: Application,
) : AndroidViewModel(app), UiStateModel {
    private val state = MutableLiveData<Any?>(stateHandle.get<Any?>("args"))
    override val uiState: LiveData<Any?> get() = state

    val events = MutableLiveData<Any?>()

    fun onClick(item: Any?) {
        events.value = item
    }

    fun close() {
        events.value = CloseEvent
    }

    object CloseEvent
}
