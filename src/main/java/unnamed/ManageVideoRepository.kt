package unnamed

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope

/** Holds the manage-video screen's state; its work runs in [scope]. */
class ManageVideoRepository(
    val app: Application,
    val savedStateHandle: SavedStateHandle,
    val builder: VideoBuilder,
    val videoDao: VideoDao,
    val scope: CoroutineScope,
)
