package unnamed

import androidx.lifecycle.LiveData

/** A view model whose screen state a themed fragment observes and draws. */
interface UiStateModel {
    val uiState: LiveData<Any?>
}
