/*
 * A Robolectric test signs an account in, opens the email-not-confirmed row under Settings and
 * checks the confirm-email sheet before and after its confirm button. The row lambda reads the
 * first child of the sheet's list, so the same check shows the sheet's text changing from the
 * not-confirmed notice to the sent notice.
 */
package com.ralletix.ui.screen

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralletix.App
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.AppModule

/**
 * Account → Settings → the "email not confirmed" row opens the confirm-email sheet, which resends the
 * signed-in user's confirmation email and says it was sent.
 */
@RunWith(RobolectricTestRunner::class)
class ConfirmEmailSheetTest : ServerTest() {

    @Test
    fun resendConfirmationEmail() {
        server.addAccount("eve@test.example", "c0nfirm", "Eve", "Park")
        val main = Launcher.start() as FragmentActivity
        AppModule.provideLoginService(App.instance.generatedComponent() as AppModule).login("eve@test.example", "c0nfirm")
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.accountFragment
        waitFor(main, main.getString(R.string.settings))
        clickText(main.window.decorView, main.getString(R.string.settings))
        waitFor(main, main.getString(R.string.email_not_confirmed))
        clickText(main.window.decorView, main.getString(R.string.email_not_confirmed))
        val settings = (main.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        var sheet: ConfirmEmailBottomSheet? = null
        // Up to 30 rounds of about 100 ms for the sheet to be attached with a view; if it never
        // gets one, the later !! or requireView fails.
        for (i in 0 until 30) {
            ShadowLooper.idleMainLooper()
            sheet = settings.childFragmentManager.findFragmentByTag("ConfirmEmailBottomSheet") as ConfirmEmailBottomSheet?
            if (sheet?.view != null) break
            Thread.sleep(100)
        }
        // Read again on each call, so it reflects the sheet's current first row.
        val row = { (sheet!!.requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0) as TextView).text.toString() }
        assertEquals(main.getString(R.string.email_not_confirmed), row())

        sheet!!.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            // Both the server count and the changed row are awaited, since the server call and the
            // row update can land in different rounds.
            if (server.confirmationEmailsSent("eve@test.example") > 0 && row() != main.getString(R.string.email_not_confirmed)) break
            Thread.sleep(100)
        }
        // Exactly one email: one tap must lead to one resend.
        assertEquals(1, server.confirmationEmailsSent("eve@test.example"))
        assertEquals(main.getString(R.string.confirm_email_instructions_sent), row())
    }
}
