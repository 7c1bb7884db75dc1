package com.ralletix.platform.push

import android.app.NotificationManager
import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import com.ralletix.App
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AppModule

/**
 * A push for the signed-in user shows a notification, whose tap opens the Messages list; one for another user shows none. The
 * device's token is registered for the signed-in user and dropped once the user has signed out.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest : ServerTest() {

    private fun push(userIdTo: String) = Intent("com.google.android.c2dm.intent.RECEIVE")
        .putExtra("type", "new_message")
        .putExtra("user_id_to", userIdTo)
        .putExtra("title", "Ben - Room in Leeds")
        .putExtra("message", "Is the room still free?")

    @Test
    fun aNewMessageIsShownOnlyToTheUserItIsAddressedTo() {
        val me = server.addAccount("ann@test.example", "secret1", "Ann", "Lee")
        val other = server.addAccount("cat@test.example", "secret2", "Cat", "Fox")
        val app = RuntimeEnvironment.getApplication() as App
        AppModule.provideLoginService(app.generatedComponent() as AppModule).login("ann@test.example", "secret1")
        val service = Robolectric.buildService(PushNotificationsMessagingService::class.java).create().get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        service.handleIntent(push(other))
        assertEquals(0, notifications.size())

        service.handleIntent(push(me))
        assertEquals(1, notifications.size())
        assertEquals("Is the room still free?", shadowOf(notifications.allNotifications[0]).contentText)

        // Its tap opens the program on the Messages list.
        val tap = shadowOf(notifications.allNotifications[0].contentIntent).savedIntent
        val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        ShadowLooper.idleMainLooper()
        val host = main.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        assertEquals(R.id.conversationsListFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun theTokenIsRegisteredForTheSignedInUserAndDroppedAfterSignOut() {
        val me = server.addAccount("dan@test.example", "secret3", "Dan", "Hay")
        Launcher.start()
        val app = RuntimeEnvironment.getApplication() as App
        AppModule.provideLoginService(app.generatedComponent() as AppModule).login("dan@test.example", "secret3")
        // The token Firebase keeps on the device (no Play services here to hand out a new one).
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit()
            .putString("|T|" + app.getString(R.string.gcm_defaultSenderId) + "|*",
                """{"token":"device-token-1","appVersion":"$version","timestamp":${System.currentTimeMillis()}}""")
            .commit()
        val service = Robolectric.buildService(PushNotificationsMessagingService::class.java).create().get()

        service.onNewToken("device-token-1")
        waitUntil { server.pushTokens(me) == setOf("device-token-1") }

        // A push that arrives once the user has signed out unregisters the device.
        service.sessionManager.logOut()
        service.handleIntent(push(me))
        waitUntil { server.pushTokens(me).isEmpty() }
    }

    private fun waitUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(100)
        }
        assertTrue(done())
    }
}
