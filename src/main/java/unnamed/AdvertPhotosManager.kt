package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope

/** Holds the advert photos being edited; its work runs in [scope] and its draft is kept in [savedStateHandle]. */
class AdvertPhotosManager(
    val scope: CoroutineScope,
    val savedStateHandle: SavedStateHandle,
    val pictureDao: PictureDao,
    val builder: AdvertPhotosBuilder,
    val remoteConfig: RemoteConfigProvider,
)
