/*
 * A Robolectric test makes the shadow biometric manager report a strong authenticator, signs in,
 * opens Settings and taps Biometric authentication, then chooses Off in the sheet that appears.
 * Everything from that tap on runs inside stops, so any uncaught throw on the app's threads fails
 * the test. The loop watches the global_settings preferences until use_biometrics turns false.
 */
package com.ralletix.ui.screen

import android.hardware.biometrics.BiometricManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralletix.App
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.AppModule

/**
 * On a device with biometrics, Account → Settings → Biometric authentication → Off turns biometric sign-in off;
 * the sheet opens without a stop and closes alone, leaving the settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class BiometricsSettingTest : ServerTest() {

    @Test
    fun offTurnsBiometricSignInOff() {
        server.addAccount("bo@test.example", "secret9", "Bo", "Lee")
        // Configured before launching, so anything the app asks the biometric manager after start
        // reports a strong biometric authenticator.
        val manager = Shadow.extract<ShadowBiometricManager>(App.instance.getSystemService(BiometricManager::class.java))
        manager.setCanAuthenticate(true)
        manager.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        val activity = Launcher.start() as FragmentActivity
        AppModule.provideLoginService(App.instance.generatedComponent() as AppModule).login("bo@test.example", "secret9")
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.accountFragment
        waitFor(activity, activity.getString(R.string.settings))
        clickText(activity.window.decorView, activity.getString(R.string.settings))
        waitFor(activity, activity.getString(R.string.biometric_authentication))
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        val settings: Fragment = host.childFragmentManager.primaryNavigationFragment!!
        val preferences = App.instance.getSharedPreferences("global_settings", 0)
        var clicked = false
        val stops = stops {
            clickText(activity.window.decorView, activity.getString(R.string.biometric_authentication))
            for (i in 0 until 50) {
                ShadowLooper.idleMainLooper()
                val sheet = settings.childFragmentManager.findFragmentByTag("BiometricsBottomSheet")?.view
                // clicked keeps Off from being tapped again on later rounds once the sheet has
                // been found and tapped.
                if (!clicked && sheet != null) clicked = clickText(sheet, activity.getString(R.string.off_text))
                // The default of true makes a missing key read as on, so the loop only ends once
                // Off has written false.
                if (!preferences.getBoolean("use_biometrics", true)) break
                Thread.sleep(100)
            }
            // One more idle lets the sheet's own dismissal run before stops collects and restores
            // the handler.
            ShadowLooper.idleMainLooper()
        }
        assertEquals(emptyList<Throwable>(), stops)
        assertTrue(clicked)
        assertFalse(preferences.getBoolean("use_biometrics", true))
        // The settings fragment must still be added and the sheet gone by tag, showing the sheet
        // closed itself without leaving settings.
        assertEquals(listOf(true, null), listOf(settings.isAdded, settings.childFragmentManager.findFragmentByTag("BiometricsBottomSheet")))
    }
}
