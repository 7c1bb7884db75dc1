package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope

/**
 * The existing-flatmates step of the advert form; runs in [scope] and keeps its restorable state
 * in [savedStateHandle].
 */
class ExistingFlatmatesRepository(
    val scope: CoroutineScope,
    val savedStateHandle: SavedStateHandle,
    val builder: AdvertFormMapper,
    val optionsBuilder: FlatmatesOptionsBuilder,
    val userInterestsWorker: UserInterestsWorker,
    val draftAdvertStateDao: DraftAdvertStateDao,
    val sessionManager: SessionManager2? = null,
    val featureManager: FeatureManager? = null,
)
