package com.ralletix.ui.screen

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.ralletix.App
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.model.business.Alert
import com.ralletix.model.business.AlertBottomSheetRequest
import com.ralletix.model.business.AlertFrequency
import com.ralletix.model.business.AlertGroup
import com.ralletix.model.business.AlertType
import com.ralletix.model.business.Alerts
import com.ralletix.ui.OptionsBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.AppModule
import unnamed.setArgs
import unnamed.show

/**
 * J82: the alert sheet the settings screen opens (SettingsEventHandler: AlertRequested) shows the
 * alert's channels; choosing another email frequency saves it in the account's preferences.
 */
@RunWith(RobolectricTestRunner::class)
class AlertSettingsTest : ServerTest() {

    @Test
    fun choosingDailyEmailsForMatchingAdvertsSavesIt() {
        server.addAccount("eve@test.example", "secret4", "Eve", "Lamb")
        server.setAlert("eve@test.example", "emailnotify_justin", "Y")
        server.setAlert("eve@test.example", "emailnotify", "N")
        val app = RuntimeEnvironment.getApplication() as App
        AppModule.provideLoginService(app.generatedComponent() as AppModule).login("eve@test.example", "secret4")
        val activity = Launcher.start() as FragmentActivity
        val email = Alert(true, listOf(AlertFrequency.Instant(true), AlertFrequency.Daily(false)), allowMultiple = true)
        val alerts = Alerts(mapOf(AlertType.MatchingAdverts to AlertGroup(AlertType.MatchingAdverts, email, null)))

        val screen = navHost(activity).childFragmentManager.primaryNavigationFragment!!
        val sheet = AlertBottomSheet().setArgs(AlertBottomSheetRequest(alerts, AlertType.MatchingAdverts), null)
        sheet.show(screen, "AlertBottomSheet")
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("New matching adverts", "Email", "Instant"), texts(sheet.requireView()).filter { it.isNotEmpty() }.take(3))

        click(sheet.requireView(), "Email")
        val options = navHost(activity).childFragmentManager.fragments.filterIsInstance<OptionsBottomSheet>().single()
        click(options.requireView(), "Once daily")
        click(options.requireView(), "Confirm")

        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (server.alert("eve@test.example", "emailnotify") == "Y") break
            Thread.sleep(100)
        }
        assertEquals("Y", server.alert("eve@test.example", "emailnotify"))
        assertEquals("Y", server.alert("eve@test.example", "emailnotify_justin"))
        assertEquals(true, "Instant, Once daily" in texts(sheet.requireView()))
    }

    private fun navHost(activity: FragmentActivity): Fragment =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()

    private fun click(root: View, text: String) {
        check(clickText(root, text)) { text }
        ShadowLooper.idleMainLooper()
    }
}
