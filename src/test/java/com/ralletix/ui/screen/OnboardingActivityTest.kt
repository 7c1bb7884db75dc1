/*
 * Starts OnboardingActivity directly under Robolectric. It checks which layout the activity shows
 * for the package's install source.
 */
package com.ralletix.ui.screen

import android.content.pm.InstallSourceInfo
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.ralletix.spareroomuk.R

// First-run onboarding with its sideload block. The code names no starter for
// OnboardingActivity, so it is started on its own here.
@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    @Test
    fun sideloadedCopyShowsTheBlock() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.appSideLoadedLayout).visibility)
    }

    @Test
    fun storeInstallShowsTheOnboardingPages() {
        val app = RuntimeEnvironment.getApplication()
        // Records the Play Store package as both installer and initiator, so the activity counts
        // this copy as a store install; the first test leaves the source unset and gets the
        // sideload block.
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.appSideLoadedLayout).visibility)
        val title = activity.findViewById<View>(R.id.viewPager).findViewById<TextView>(R.id.txtTitle)
        // The first page inside the pager must show the first entry of the onboarding titles
        // array.
        assertEquals(app.resources.getStringArray(R.array.onboarding_titles)[0], title.text.toString())
    }
}
