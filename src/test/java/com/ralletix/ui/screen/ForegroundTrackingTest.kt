/*
 * Checks that the process lifecycle follows the app's activities: it is RESUMED while one is shown
 * and drops to CREATED once it stops. This relies on the androidx startup provider having run,
 * because that is what hooks ProcessLifecycleOwner up.
 */
package com.ralletix.ui.screen

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForegroundTrackingTest {

    @Test
    fun processIsInTheForegroundWhileAnActivityIsShown() {
        // The system creates the manifest's providers at process start; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.ralletix.spareroomuk.androidx-startup")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().lifecycle.currentState)

        activity.pause().stop()
        // ProcessLifecycleOwner delays its own pause and stop by a short timeout to ride out
        // configuration changes. The looper is therefore idled a full second before the state is
        // read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().lifecycle.currentState)
    }
}
