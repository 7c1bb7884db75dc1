package com.ralletix.ui.screen

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralletix.App
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppModule

/** J88: the account hub's Settings row opens the settings with the signed-in user's details. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest : ServerTest() {

    companion object {
        @BeforeClass
        @JvmStatic
        fun addData() {
            server.addAccount("bea@test.example", "secret2", "Bea", "Moss")
        }
    }

    @Test
    fun settingsRowOpensTheSettings() {
        val activity = Launcher.start()
        AppModule.provideLoginService(App.instance.generatedComponent() as AppModule).login("bea@test.example", "secret2")
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.accountFragment
        val settings = activity.getString(R.string.settings)
        waitFor(activity, settings)

        clickText(activity.window.decorView, settings)
        val texts = waitFor(activity, "bea@test.example")
        assertTrue(texts.toString(), "bea@test.example" in texts && "Bea Moss" in texts)
    }
}
