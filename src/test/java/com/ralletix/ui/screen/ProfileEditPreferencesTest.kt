package com.ralletix.ui.screen

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.ralletix.App
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.AppModule

/**
 * J88, the legacy settings where a new registration ends (ProfileEditPreferencesActivity): it shows
 * the account and its email preferences, and a new name, applied with the password, reaches the
 * server and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileEditPreferencesTest : ServerTest() {

    @Test
    fun appliedNameReachesTheServer() {
        server.addAccount("di@test.example", "secret4", "Di", "Evans")
        Launcher.start()
        AppModule.provideLoginService(App.instance.generatedComponent() as AppModule).login("di@test.example", "secret4")
        val intent = Intent(App.instance, ProfileEditPreferencesActivity::class.java).putExtra("new_registration", true)
        val activity = Robolectric.buildActivity(ProfileEditPreferencesActivity::class.java, intent).setup().get()
        waitUntil { activity.findViewById<LinearLayout>(R.id.activity_editprofile_ll).childCount > 0 }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Di Evans", "di@test.example", "New message email")))

        activity.findViewById<View>(R.id.activity_editprofile_tvName).performClick()
        val nameDialog = ShadowDialog.getLatestDialog()
        nameDialog.findViewById<EditText>(R.id.dialog_editprofile_name_tvFirstName).setText("Diana")
        nameDialog.findViewById<View>(R.id.dialog_bPositive).performClick()
        val toolbar = activity.supportFragmentManager.fragments.first().requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.menu.performIdentifierAction(R.id.menu_item_apply, 0)
        val confirmDialog = ShadowDialog.getLatestDialog()
        confirmDialog.findViewById<EditText>(R.id.dialog_editprofile_confirm_etConfirmPassword).setText("secret4")
        confirmDialog.findViewById<View>(R.id.dialog_bPositive).performClick()

        waitUntil { server.accountName("di@test.example") == "Diana Evans" && activity.isFinishing }
        assertEquals("Diana Evans", server.accountName("di@test.example"))
        assertTrue(activity.isFinishing)
    }

    private fun waitUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(100)
        }
    }
}
