package unnamed

import com.ralletix.model.business.Session

/** The stored sessions of the users signed in on this device. */
class SessionDao(private val sessionManager: SessionManager) {
    fun getSessions(): List<Session> = listOfNotNull(sessionManager.session)
}
