package com.ralletix.ui.screen

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.AccountSharedViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.AppModule
import unnamed.ComponentHolder

/**
 * J15: the authentication sheet checks the signed-in user's password with the server; a wrong one is
 * refused, the right one answers the account screens as authenticated. The sheet is shown on the main
 * activity as the account screen's handler shows it (no account screen reaches it yet).
 */
@RunWith(RobolectricTestRunner::class)
class AuthenticationSheetTest : ServerTest() {

    private fun continueWith(activity: FragmentActivity, sheet: AuthenticationBottomSheet, password: String) {
        sheet.requireView().findViewById<EditText>(R.id.editText).setText(password)
        sheet.requireView().findViewById<View>(R.id.btnContinue).performClick()
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (sheet.requireView().findViewById<View>(R.id.progressBar).visibility != View.VISIBLE) break
            Thread.sleep(100)
        }
    }

    @Test
    fun passwordReauthentication() {
        server.addAccount("dan@test.example", "pa55word", "Dan", "Reyes")
        val main = Launcher.start() as FragmentActivity
        val component = (main.application as ComponentHolder).generatedComponent() as AppModule
        Thread { AppModule.provideLoginService(component).login("dan@test.example", "pa55word") }.apply { start(); join() }

        val sheet = AuthenticationBottomSheet()
        sheet.show(main.supportFragmentManager, "AuthenticationBottomSheet")
        ShadowLooper.idleMainLooper()
        val shared = ViewModelProvider(main)[AccountSharedViewModel::class.java]

        continueWith(main, sheet, "wrong-one")
        ShadowLooper.idleMainLooper()
        assertNull(shared.authenticationResponses.value)

        continueWith(main, sheet, "pa55word")
        ShadowLooper.idleMainLooper()
        assertEquals(true, shared.authenticationResponses.value?.data?.getBoolean(KEY_AUTHENTICATED))
    }
}
