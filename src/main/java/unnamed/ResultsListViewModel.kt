package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the screen tree a list sheet draws; [stateFlow] is what it collects. */
class UiContainer(initial: UiNode) {
    val stateFlow = MutableStateFlow(initial)
}

/**
 * The view model of the list sheet: the tree it draws (starting empty, with the sheet's "args"
 * kept for whoever fills it) and its item clicks and close button as events.
 */
class ResultsListViewModel(app: Application, private val handle: SavedStateHandle) : AndroidViewModel(app) {
    val args: Any? get() = handle.get<Any?>("args")

    val container = UiContainer(FlagResolver.newScaffold())

    val events = MutableLiveData<Any?>()

    fun onClick(item: Any?) {
        events.value = item
    }

    fun close() {
        events.value = SectionViewModel.CloseEvent
    }
}

/** The activity's view model the list sheet shares with its host screen. */
class HostViewModel(app: Application) : AndroidViewModel(app)
