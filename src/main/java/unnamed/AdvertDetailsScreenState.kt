package unnamed

import androidx.lifecycle.MutableLiveData
import com.ralletix.model.business.Picture
import com.ralletix.ui.screen.AdvertDetailsFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The advert details screen's state (loading, loaded or failed), the scope its photos load in,
 * and what the screen keeps between states: whether the last state failed and the photo shown.
 */
class AdvertDetailsUiState(val scope: CoroutineScope) : MutableLiveData<Any?>() {
    var hasError: Boolean = false
    var currentPhoto: Picture? = null
}

var AdvertDetailsFragment.hasError: Boolean
    get() = advertViewModel.uiState.hasError
    set(value) {
        advertViewModel.uiState.hasError = value
    }

var AdvertDetailsFragment.currentPhoto: Picture?
    get() = advertViewModel.uiState.currentPhoto
    set(value) {
        advertViewModel.uiState.currentPhoto = value
    }

/** Rebuilds the toolbar's actions for the advert now shown. */
fun AdvertDetailsFragment.refreshActions() {
    requireActivity().invalidateOptionsMenu()
}

fun AdvertDetailsFragment.photosAdapter(): PicturePreviewAdapter = picturesAdapter

/** Shows [index] as the current photo; -1 takes it from the photos list's first visible one. */
fun AdvertDetailsFragment.selectPhoto(index: Int) {
    updatePageNumber(index)
}
