package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** The posting flow screen's view model: its screen model, and the photo upload it follows while showing. */
class PostAdvertFlowViewModel : ViewModel() {
    val screen = AdvertScreenModel(viewModelScope)

    val photoUploadChange = PhotoUploadSlot()

    /** Results of the picker (0), camera (1), permission request (2) and intent sender (3), for the screen. */
    val activityResults = MutableSharedFlow<Pair<Int, Any?>>(extraBufferCapacity = 4)

    fun onActivityResult(kind: Int, result: Any?) {
        activityResults.tryEmit(kind to result)
    }
}

/** The photo upload started before the screen went to the camera or picker, if any; read without waiting. */
class PhotoUploadSlot {
    private val change = AtomicReference<PhotoUploadChange?>()

    fun set(value: PhotoUploadChange?) = change.set(value)

    fun getBlockingOrNull(): PhotoUploadChange? = change.get()
}

/** A running photo upload: its progress goes to [onProgress] once collected. */
class PhotoUploadChange(
    private val scope: CoroutineScope,
    private val progress: Flow<Int>,
    private val onProgress: (Int) -> Unit,
) {
    fun collectProgress() {
        scope.launch { progress.collect { onProgress(it) } }
    }
}
