package com.ralletix.ui.screen

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralletix.App
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppModule

/** J71: the account's "Who's interested" row lists who showed interest in which of the user's adverts. */
@RunWith(RobolectricTestRunner::class)
class WhoIsInterestedTest : ServerTest() {

    @Test
    fun theInterestsInTheUsersAdvertsAreListed() {
        server.addAccount("eve@test.example", "s3cret!", "Eve", "Park")
        server.addAccount("fay@test.example", "s3cret!", "Fay", "Ng")
        server.addInterest(server.addMyAdvert("eve@test.example", "Garden room in Kew", "Live"), "Gus", "Hart", "Quiet professional seeks room")
        server.addInterest(server.addMyAdvert("fay@test.example", "Loft in Bow", "Live"), "Ida", "Jay", "Student needs a room")
        val activity = Launcher.start()
        AppModule.provideLoginService(App.instance.generatedComponent() as AppModule).login("eve@test.example", "s3cret!")
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.accountFragment
        waitFor(activity, activity.getString(R.string.who_is_interested))
        assertTrue(clickText(activity.window.decorView, activity.getString(R.string.who_is_interested)))

        val texts = waitFor(activity, "Gus Hart")
        assertTrue(texts.toString(), listOf("Garden room in Kew", "Gus Hart", "Quiet professional seeks room").all { it in texts })
        assertFalse(texts.toString(), "Ida Jay" in texts)
    }
}
