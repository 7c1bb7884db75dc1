/*
 * Signs a seeded account in, switches the bottom bar to the account tab and taps the Contact
 * support row. It then taps Email on the sheet that opens and checks which intent the app starts.
 * The sheet is reached through the fragment tree: from the main nav host to its primary fragment,
 * then by tag.
 */
package com.ralletix.ui.screen

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralletix.App
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.AppModule

/** The Account screen's Contact support row opens the support sheet, whose Email button writes to support. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class ContactSupportTest : ServerTest() {

    @Test
    fun supportRowOpensTheSheetThatEmailsSupport() {
        server.addAccount("dee@test.example", "secret4", "Dee", "Fox")
        val activity = Launcher.start() as FragmentActivity
        // Logs in after launch through the app's own login service, taking the module from the
        // application's generated component.
        AppModule.provideLoginService(App.instance.generatedComponent() as AppModule).login("dee@test.example", "secret4")
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.accountFragment
        waitFor(activity, activity.getString(R.string.contact_support))
        clickText(activity.window.decorView, activity.getString(R.string.contact_support))
        // Runs the click's posted work so that the sheet fragment exists before it is looked up.
        ShadowLooper.idleMainLooper()

        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        val account = host.childFragmentManager.primaryNavigationFragment!!
        // The sheet is a child of the account fragment; !! fails the test if no fragment has this
        // tag.
        val sheet = account.childFragmentManager.findFragmentByTag("SupportBottomSheet")!!
        sheet.requireView().findViewById<View>(R.id.btnEmail).performClick()

        val sent = shadowOf(App.instance).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sent.action)
        // The data must be exactly "mailto:" followed by the support_email string resource.
        assertEquals("mailto:" + activity.getString(R.string.support_email), sent.dataString)
    }
}
