package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope

/**
 * The existing flatmates step's dependencies (form builder, session, interests worker, draft state
 * store, feature manager) as the step takes them, in the step's [scope] and [savedStateHandle].
 */
fun SearchListRepository.asExistingFlatmatesRepository(
    scope: CoroutineScope,
    savedStateHandle: SavedStateHandle,
): ExistingFlatmatesRepository {
    val builder = first as AdvertFormMapper
    return ExistingFlatmatesRepository(
        scope,
        savedStateHandle,
        builder,
        FlatmatesOptionsBuilder(builder.app),
        fourth as UserInterestsWorker,
        fifth as DraftAdvertStateDao,
        second as SessionManager2?,
        sixth as FeatureManager?,
    )
}
