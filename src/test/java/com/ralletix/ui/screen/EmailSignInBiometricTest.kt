package com.ralletix.ui.screen

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.ralletix.ServerTest
import com.ralletix.model.data.dao.CredentialsDao
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowLooper
import unnamed.AutofillViewModel

/**
 * With a login saved on the device, the email sign-in screen's biometric request shows the prompt; a
 * recognised finger signs in with the saved login. Nothing in the app navigates to the screen or posts the
 * request, so the test opens it in the login graph and posts the request on the activity's shared model.
 */
@RunWith(RobolectricTestRunner::class)
class EmailSignInBiometricTest : ServerTest() {

    @Test
    fun biometricSignInWithSavedLogin() {
        server.addAccount("bea@test.example", "f1nger!", "Bea", "Lund")
        val chooser = openAccountChoice()
        CredentialsDao(chooser.application).save("bea@test.example", "f1nger!")
        assertFalse(chooser.getSharedPreferences("credentials", 0).all.containsValue("f1nger!"))
        chooser.findViewById<View>(R.id.btnSignIn).performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(chooser).nextStartedActivityForResult.intent).setup().get()
        ShadowLooper.idleMainLooper()
        val host = login.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(R.id.emailSignInFragment)
        ShadowLooper.idleMainLooper()

        ViewModelProvider(login)[AutofillViewModel::class.java].post(PAdvertSearchEvent.BIOMETRIC_REQUEST)
        ShadowLooper.idleMainLooper()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        ShadowLooper.idleMainLooper()
        login.onBackPressedDispatcher.onBackPressed()

        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (server.isSignedIn("bea@test.example")) break
            Thread.sleep(100)
        }
        assertTrue(server.isSignedIn("bea@test.example"))
    }
}
