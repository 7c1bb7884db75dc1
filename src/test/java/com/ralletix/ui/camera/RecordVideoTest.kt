package com.ralletix.ui.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.CameraActivity
import com.ralletix.ui.screen.RecordVideoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The camera screen, started as the video screen (ManageVideoFragment) starts it, opens the record screen, which asks
 * CameraX for the device's cameras and, finding none on what Robolectric gives, closes handing back
 * no video. The intent is built here: the video screen is opened only on ConfirmationManageVideo, which
 * no line sends, and by AdvertEventHandler, which is out of the build (called by nothing).
 */
@RunWith(RobolectricTestRunner::class)
class RecordVideoTest {

    @Test
    fun recordScreenOpensAndClosesWithoutACamera() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

        val activity = Robolectric.buildActivity(CameraActivity::class.java, Intent(app, CameraActivity::class.java)).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        assertEquals(R.id.recordVideoFragment, navHost.navController.currentDestination!!.id)
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is RecordVideoFragment)

        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (activity.isFinishing) break
            Thread.sleep(100)
        }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
