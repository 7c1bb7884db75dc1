package com.ralletix.ui.screen

import androidx.fragment.app.FragmentActivity
import com.ralletix.App
import com.ralletix.Launcher
import com.ralletix.ServerTest
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.AppModule

/** Section K: signing in without the notification permission asks for it, once on the device. */
@RunWith(RobolectricTestRunner::class)
class NotificationPromptTest : ServerTest() {

    @Test
    fun signInAsksForNotificationsOnce() {
        server.addAccount("nia@test.example", "secret4", "Nia", "Fox")
        val activity = Launcher.start() as FragmentActivity
        val login = AppModule.provideLoginService(App.instance.generatedComponent() as AppModule)
        login.login("nia@test.example", "secret4")
        assertNotNull(prompt(activity))
        activity.supportFragmentManager.findFragmentByTag("PermissionsBottomSheet")!!.let {
            activity.supportFragmentManager.beginTransaction().remove(it).commitNow()
        }
        login.login("nia@test.example", "secret4")
        assertNull(prompt(activity))
    }

    private fun prompt(activity: FragmentActivity): Any? {
        for (i in 0 until 30) {
            ShadowLooper.idleMainLooper()
            activity.supportFragmentManager.findFragmentByTag("PermissionsBottomSheet")?.let { return it }
            Thread.sleep(100)
        }
        return null
    }
}
