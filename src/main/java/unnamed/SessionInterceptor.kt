package unnamed

import com.ralletix.model.business.ISession
import com.ralletix.model.business.Session

/**
 * Keeps the session manager in step with the server: a reply that carries a session updates it,
 * and a reply that says the user is logged out logs the user out.
 */
class SessionInterceptor(private val sessionManager: SessionManager2) {

    fun handleResponse(response: Any?) {
        if (response !is ISession) return
        val session: Session? = response.session
        if (session != null) {
            sessionManager.updateUser(session)
        } else if (response.isLoggedOut) {
            sessionManager.logOut()
        }
    }
}
