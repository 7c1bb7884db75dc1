package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralletix.model.business.Session
import com.ralletix.model.business.User
import java.net.CookieHandler
import java.net.CookieManager

/**
 * The same session manager is built and cast under this name by the dependency graph.
 */
typealias SessionManager2 = SessionManager

/**
 * Holds the signed-in user's session as the server sent it, and the cookies that carry it.
 */
class SessionManager {

    private val cookies = CookieManager()

    private val sessionData = MutableLiveData<Session?>()

    /**
     * The current session, or null when nobody is signed in. Set through [updateUser],
     * [clearSession] and [logOut], so its observers hear of every change.
     */
    @JvmField
    var session: Session? = null

    val sessionLiveData: LiveData<Session?>
        get() = sessionData

    fun sessionChanges(): LiveData<Session?> = sessionData

    val loginMode = MutableLiveData<Boolean>()

    val message = MutableLiveData<String>()

    val user: User?
        get() = session?.user

    val currentUser: User?
        get() = user

    /**
     * Lets connections that use the platform's default handler share the session cookies.
     */
    fun init() {
        CookieHandler.setDefault(cookies)
    }

    fun updateUser(session: Session) {
        this.session = session
        sessionData.postValue(session)
    }

    /** Forgets the session here; the cookie that carries it stays, for the server's log-out to end it. */
    fun clearSession() {
        session = null
        sessionData.postValue(null)
    }

    fun logOut() {
        clearSession()
        cookies.cookieStore.removeAll()
    }

    fun isLoggedIn(): Boolean = session != null

    fun isSignedIn(): Boolean = isLoggedIn()

    /**
     * Upgraded only while the server's session is marked paid and its access has not expired.
     */
    /** The signed-in user's public profile, as the session tells it. */
    val profile: com.ralletix.model.business.profile.Profile? get() = session?.profile()

    fun isUpgraded(): Boolean {
        val session = session ?: return false
        val expiry = session.upgradeExpirationDateUtc
        return session.isPaid && (expiry == null || expiry > System.currentTimeMillis())
    }

    /** Limited while the session says its listing quota is used up. */
    fun isLimited(): Boolean = session?.isAtListingQuotaLimit ?: false

    fun userId(): String? = user?.userId

    fun currentUserId(): String? = userId()

    fun sessionId(): String? = session?.sessionId

    fun cookieManager(): CookieManager = cookies

    fun cookieHandler(): CookieHandler = cookies

    /** The advert being posted or edited in this session, if any. */
    var advert: SessionAdvert? = null
}
