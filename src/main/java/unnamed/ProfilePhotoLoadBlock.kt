package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The profile-photo handler's first load: publishes the session's photo URL result. */
class ProfilePhotoLoadBlock(
    private val handler: FlowHandler,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handler.setState(handler.getProfilePhotoUrl())
    }
}
