package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Syncs the user's interests in [scope]; the outcome is reported through [onSynced] or [onError],
 * each given a snackbar id.
 */
class UserInterestsSync(
    val scope: CoroutineScope,
    val onSynced: Function<Any?>,
    val onError: Function<Any?>,
)
