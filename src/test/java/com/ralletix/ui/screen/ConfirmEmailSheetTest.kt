package com.ralletix.ui.screen

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.AppModule
import unnamed.ComponentHolder

/**
 * J19: the confirm-email sheet resends the signed-in user's confirmation email and says it was sent. The
 * sheet is shown on the main activity as the settings screen's handler shows it (no settings screen
 * reaches it yet).
 */
@RunWith(RobolectricTestRunner::class)
class ConfirmEmailSheetTest : ServerTest() {

    @Test
    fun resendConfirmationEmail() {
        server.addAccount("eve@test.example", "c0nfirm", "Eve", "Park")
        val main = Launcher.start() as FragmentActivity
        val component = (main.application as ComponentHolder).generatedComponent() as AppModule
        Thread { AppModule.provideLoginService(component).login("eve@test.example", "c0nfirm") }.apply { start(); join() }

        val sheet = ConfirmEmailBottomSheet()
        sheet.show(main.supportFragmentManager, "ConfirmEmailBottomSheet")
        ShadowLooper.idleMainLooper()
        val row = { (sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0) as TextView).text.toString() }
        assertEquals(main.getString(R.string.email_not_confirmed), row())

        sheet.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (server.confirmationEmailsSent("eve@test.example") > 0 && row() != main.getString(R.string.email_not_confirmed)) break
            Thread.sleep(100)
        }
        assertEquals(1, server.confirmationEmailsSent("eve@test.example"))
        assertEquals(main.getString(R.string.confirm_email_instructions_sent), row())
    }
}
