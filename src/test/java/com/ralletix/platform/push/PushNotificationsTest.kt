package com.ralletix.platform.push

import android.app.NotificationManager
import android.content.Intent
import com.ralletix.App
import com.ralletix.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppModule

/** J100: a push for the signed-in user shows a notification; one for another user shows none. */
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
    }
}
