package unnamed

import android.app.Application
import com.google.gson.Gson
import com.ralletix.model.business.Session
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The upgrade gate reads the session as upgraded only while it is paid and its upgrade has not expired. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionManagerTest {

    // Seconds since the epoch, as the server sends unix_access_exp: 2100 and 2023.
    private val future = "4102444800"
    private val past = "1700000000"

    private fun session(paid: String?, expiry: String?): Session = Gson().fromJson(
        """{"session_id":"s1","user_id":"42","paid":${paid?.let { "\"$it\"" }},"unix_access_exp":${expiry?.let { "\"$it\"" }}}""",
        Session::class.java
    )

    @Test
    fun upgradedOnlyWhileTheSessionIsPaidAndNotExpired() {
        val manager = SessionManager()
        manager.updateUser(session("yes", future))
        assertTrue(manager.isUpgraded())

        manager.updateUser(session("yes", past))
        assertFalse(manager.isUpgraded())

        manager.updateUser(session("no", future))
        assertFalse(manager.isUpgraded())

        manager.updateUser(session(null, null))
        assertFalse(manager.isUpgraded())

        manager.updateUser(session("yes", future))
        manager.logOut()
        assertFalse(manager.isUpgraded())
    }
}
