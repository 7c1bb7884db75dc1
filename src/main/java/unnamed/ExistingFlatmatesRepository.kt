package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope

/** What the existing-flatmates step of the advert form reads: its builders, worker, draft store and session. */
interface ExistingFlatmatesRepository {
    val builder: AdvertFormMapper
    val optionsBuilder: Any
    val userInterestsWorker: UserInterestsWorker
    val draftAdvertStateDao: DraftAdvertStateDao
    val sessionManager: SessionManager2?
    val featureManager: FeatureManager?
}

/**
 * The existing-flatmates step's dependencies made by its own view model; runs in [scope] and keeps
 * its restorable state in [savedStateHandle].
 */
class ExistingFlatmatesDependencies(
    val scope: CoroutineScope,
    val savedStateHandle: SavedStateHandle,
    override val builder: AdvertFormMapper,
    override val optionsBuilder: FlatmatesOptionsBuilder,
    override val userInterestsWorker: UserInterestsWorker,
    override val draftAdvertStateDao: DraftAdvertStateDao,
    override val sessionManager: SessionManager2? = null,
    override val featureManager: FeatureManager? = null,
) : ExistingFlatmatesRepository

fun ExistingFlatmatesRepository(
    scope: CoroutineScope,
    savedStateHandle: SavedStateHandle,
    builder: AdvertFormMapper,
    optionsBuilder: FlatmatesOptionsBuilder,
    userInterestsWorker: UserInterestsWorker,
    draftAdvertStateDao: DraftAdvertStateDao,
    sessionManager: SessionManager2? = null,
    featureManager: FeatureManager? = null,
): ExistingFlatmatesDependencies = ExistingFlatmatesDependencies(
    scope, savedStateHandle, builder, optionsBuilder, userInterestsWorker, draftAdvertStateDao, sessionManager, featureManager,
)
