package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The confirm-email handler's first load: publishes the email of the signed-in user, which waits for confirmation. */
class ConfirmEmailLoadBlock(
    private val handler: FlowHandler,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handler.setState(ConfirmEmailState((handler.primaryDependency as SessionManager2).session?.email))
    }
}

/** The confirm-email sheet's state: the address the confirmation was sent to. */
data class ConfirmEmailState(val email: String?)
