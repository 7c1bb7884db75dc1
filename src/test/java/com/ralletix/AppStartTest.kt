/*
 * Runs one Robolectric check of what the application has set up by the time the test method
 * starts.
 */
package com.ralletix

import android.app.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppModule

/** The manifest's application starts, builds its component and creates the notification channels. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startBuildsComponentAndChannels() {
        // The cast throws ClassCastException, rather than failing an assertion, if the manifest
        // names another application class.
        val app = RuntimeEnvironment.getApplication() as App
        assertTrue(app.generatedComponent() is AppModule)
        // Only channel ids are compared, as a set, so their order, names and importance do not
        // matter.
        val channels = app.getSystemService(NotificationManager::class.java).notificationChannels.map { it.id }.toSet()
        // Equality means no channel beyond these four may exist, and none may be missing.
        assertEquals(
            setOf(
                "com.ralletix.spareroomuk_messages",
                "com.ralletix.spareroomuk_savedSearch",
                "com.ralletix.spareroomuk_whoIsInterested",
                "com.ralletix.spareroomuk_advicePromosTips",
            ),
            channels,
        )
    }
}
