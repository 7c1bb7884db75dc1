package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope

/**
 * The photos step of the offered-advert flow: its arguments are saved under [key], and the photos
 * it shows come through [pictureDao].
 */
class FormViewModel2(
    scope: CoroutineScope,
    savedStateHandle: SavedStateHandle,
    val pictureDao: PictureDao,
    key: String? = null,
    val screenName: String? = null,
) : BaseStateHandler(savedStateHandle, InitialState(), scope, key) {

    override val tag: String get() = "PhotosStepHandler"
}
