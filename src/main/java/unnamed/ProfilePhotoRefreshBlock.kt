package unnamed

import com.ralletix.model.business.Session
import kotlin.coroutines.Continuation

/** The profile-photo handler's refresh: hands [session] to the session manager again, so its photo is read anew. */
class ProfilePhotoRefreshBlock(
    private val handler: FlowHandler,
    private val session: Session,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        (handler.primaryDependency as SessionManager2).updateUser(session)
    }
}

/** The outcome of a session refresh: a failure holds its exception. */
typealias SessionRefreshResult = Result<*>

fun SessionRefreshResult.isSuccess(): Boolean = isSuccess
