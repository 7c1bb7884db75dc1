package unnamed

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel

/** The advert photos screen's view model: the screen's actions, handled in order. */
class PhotoViewModel2 : ViewModel() {

    /** The photos screen's actions (picked files, selection changes, permission results), in order. */
    val actions = Channel<Any>(Channel.UNLIMITED)

    val interactor: PhotoInteractor = PhotoInteractor(this)

    val store: PhotoInteractor get() = interactor

    /** The photos screen's state (an AdvertPhotosState), as its handler posts it. */
    val uiState = MutableLiveData<Any?>()

    fun send(action: Any) {
        actions.trySend(action)
    }

    fun uploadGalleryPhotos(uris: List<Uri>) = send(FileUriList(uris))
}
