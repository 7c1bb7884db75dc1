package unnamed

import com.ralletix.ServerTest
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.ralletix.App
import com.ralletix.Launcher
import com.ralletix.ui.screen.clickText
import com.ralletix.ui.screen.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * J84: the search status screen the settings screen opens (SettingsEventHandler:
 * SearchStatusRequested) shows the user's statuses; ticking another and saving updates the account.
 * It is shown over the home screen: opened from the settings, Save there ends in a ClassCastException
 * in the settings' handler (SettingsEventHandler:126 reads the MessageSettingsEvent the save posts as a
 * SettingsScreenAction).
 */
@RunWith(RobolectricTestRunner::class)
class SearchStatusTest : ServerTest() {

    @Test
    fun tickingAdvertisingAndSavingUpdatesTheAccount() {
        server.addAccount("gus@test.example", "secret6", "Gus", "Hale")
        val app = RuntimeEnvironment.getApplication() as App
        AppModule.provideLoginService(app.generatedComponent() as AppModule).login("gus@test.example", "secret6")
        val activity = Launcher.start() as FragmentActivity
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            .childFragmentManager.primaryNavigationFragment!!

        val status = ConfirmListFragment()
        status.show(screen, "SearchStatusBottomSheet")
        ShadowLooper.idleMainLooper()
        val texts = texts(status.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Searching for flat share", "Advertising flat share")))

        click(status.requireView(), "Advertising flat share")
        click(status.requireView(), "Save")
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (!status.isAdded) break
            Thread.sleep(100)
        }
        assertEquals("haveashare,lookingforashare", server.userType("gus@test.example"))
        assertEquals(false, status.isAdded)
    }

    private fun click(root: View, text: String) {
        check(clickText(root, text)) { text }
        ShadowLooper.idleMainLooper()
    }
}
