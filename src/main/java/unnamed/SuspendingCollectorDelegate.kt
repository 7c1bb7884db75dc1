package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The reviews screen's work, run in [scope]; its restorable state lives in [savedStateHandle].
 */
class SuspendingCollectorDelegate(
    val scope: CoroutineScope,
    val savedStateHandle: StateHandle,
    val resources: Resources2,
    val reviewsDao: LocalDataLoader,
    val builder: Coordinator,
    val connectivityChecker: ConnectivityChecker,
)
