/*
 * Logs a test account in through the login service, opens Settings from the Account tab, opens the
 * profile photo sheet from the list's first row, answers the gallery request with a small JPEG
 * written to the cache, and waits until the test server records a photo for that account. The
 * settings list, the sheet and the upload all appear after their triggering action, so each is
 * polled by idling the main looper with 100 ms sleeps.
 */
package com.ralletix.ui.screen

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralletix.App
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import java.io.File
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AppModule

/** Account → Settings → the photo card opens the profile photo sheet; a photo picked from the gallery is uploaded to the server. */
@RunWith(RobolectricTestRunner::class)
class ProfilePhotoTest : ServerTest() {

    @Test
    fun pickedPhotoIsUploaded() {
        server.addAccount("pia@test.example", "secret9", "Pia", "Moss")
        val activity = Launcher.start() as FragmentActivity
        // Logging in through the provided service skips the log-in screens, so the Account tab
        // opens already signed in.
        AppModule.provideLoginService(App.instance.generatedComponent() as AppModule).login("pia@test.example", "secret9")
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.accountFragment
        waitFor(activity, activity.getString(R.string.settings))
        clickText(activity.window.decorView, activity.getString(R.string.settings))
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        var list: RecyclerView? = null
        // Waits up to about five seconds for the settings fragment to become primary and its list
        // to have rows.
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            list = (host.childFragmentManager.primaryNavigationFragment as? SettingsFragment)?.view?.findViewById(R.id.recyclerView)
            if ((list?.childCount ?: 0) > 0) break
            Thread.sleep(100)
        }
        val settings = host.childFragmentManager.primaryNavigationFragment!!
        // The photo card heads the settings list.
        list!!.getChildAt(0).performClick()
        var sheet: ProfilePhotoBottomSheet? = null
        for (i in 0 until 30) {
            ShadowLooper.idleMainLooper()
            // The sheet is added to the settings fragment's own child fragment manager under this
            // tag, so it is looked up there, and only once its view exists can its button be
            // clicked.
            sheet = settings.childFragmentManager.findFragmentByTag("ProfilePhotoBottomSheet") as ProfilePhotoBottomSheet?
            if (sheet?.view != null) break
            Thread.sleep(100)
        }
        sheet!!.requireView().findViewById<View>(R.id.btnOpenGallery).performClick()

        // The gallery answers with a picture of its own.
        val picture = File(activity.cacheDir, "picked.jpg")
        // A 40 by 30 bitmap compressed at quality 90 makes a real, decodable JPEG for the app to
        // read back.
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val gallery = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(gallery)
        // The gallery's answer is the file's URI in the result data, delivered to the request the
        // activity recorded.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (server.profilePhoto("pia@test.example") != null) break
            Thread.sleep(100)
        }
        // profilePhoto stays null until the upload lands; a missing value counts as 0, so the
        // check needs a positive recorded value.
        assertTrue((server.profilePhoto("pia@test.example") ?: 0) > 0)
    }
}
