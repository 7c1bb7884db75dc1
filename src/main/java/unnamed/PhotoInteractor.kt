package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** What the photos screen asks of its view model outside the action stream. */
class PhotoInteractor(private val viewModel: PhotoViewModel2) {
    fun clearImageSelection() = viewModel.send(SelectionChanged(false))

    /** Runs [block] in the view model's scope. */
    fun launch(block: suspend () -> Unit) = viewModel.viewModelScope.launch { block() }

    /** Asks for the photos again, as the screen's reload action. */
    fun reload() = viewModel.send(AdvertPhotosReload)
}
