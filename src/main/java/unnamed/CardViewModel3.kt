package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The view model of a sheet of rows (ComposeListFragment): the sheet's content comes from the
 * screen's "args" once [LoadSheetTask] runs; row taps and the close button go out as events.
 */
class CardViewModel3(app: Application, private val stateHandle: SavedStateHandle) : AndroidViewModel(app), UiStateModel {
    private val state = MutableLiveData<Any?>()
    override val uiState: LiveData<Any?> get() = state

    val events = MutableLiveData<Any?>()

    /** The sheet's loading runs on this view model itself. */
    val interactor: CardViewModel3 get() = this

    fun launch(task: LoadSheetTask): Job = viewModelScope.launch { task.run() }

    /** Shows the sheet's content handed over in the screen's arguments. */
    fun loadSheet() {
        state.value = stateHandle.get<Any?>("args")
    }

    fun onClick(action: Any?) {
        events.value = action
    }

    fun close() {
        events.value = SectionViewModel.CloseEvent
    }
}

/** Loads the sheet of [viewModel]. */
@Suppress("UNUSED_PARAMETER")
class LoadSheetTask(private val viewModel: CardViewModel3, completion: Any?, kind: Int) {
    fun run() = viewModel.loadSheet()
}
