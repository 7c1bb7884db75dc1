package com.ralletix.ui.screen

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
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
import org.robolectric.shadows.ShadowLooper
import unnamed.AppModule

/**
 * The account's "Who's interested" row lists who showed interest in which of the user's adverts, a page at a time;
 * a row opens the interested user's profile.
 */
@RunWith(RobolectricTestRunner::class)
class WhoIsInterestedTest : ServerTest() {

    @Test
    fun theInterestsInTheUsersAdvertsAreListed() {
        server.addAccount("eve@test.example", "s3cret!", "Eve", "Park")
        server.addAccount("fay@test.example", "s3cret!", "Fay", "Ng")
        val garden = server.addMyAdvert("eve@test.example", "Garden room in Kew", "Live")
        // More than a page of 20: the first interest shown last.
        for (i in 1..24) server.addInterest(garden, "Kay$i", "Lund", "Seeker $i")
        server.addInterest(garden, "Gus", "Hart", "Quiet professional seeks room")
        server.addInterest(server.addMyAdvert("fay@test.example", "Loft in Bow", "Live"), "Ida", "Jay", "Student needs a room")
        val activity = Launcher.start()
        AppModule.provideLoginService(App.instance.generatedComponent() as AppModule).login("eve@test.example", "s3cret!")
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.accountFragment
        waitFor(activity, activity.getString(R.string.who_is_interested))
        assertTrue(clickText(activity.window.decorView, activity.getString(R.string.who_is_interested)))

        val texts = waitFor(activity, "Gus Hart")
        assertTrue(texts.toString(), listOf("Garden room in Kew", "Gus Hart", "Quiet professional seeks room").all { it in texts })
        assertFalse(texts.toString(), "Ida Jay" in texts)

        // A row's tap opens that user's profile, as the server holds it; back comes to the list.
        clickable(composeRoot(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode, "Gus Hart")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The profile's spinner shows at least half a second (BaseHandler.withMinDuration), timed on the looper's clock.
        val profile = ConversationListTest.waitFor(activity.window.decorView, "Gus has not added a photo yet")
        assertTrue(profile.toString(), "Gus has not added a photo yet" in profile)
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        val list = waitFor(activity, "Quiet professional seeks room")
        assertTrue(list.toString(), "Gus Hart" in list && "Gus has not added a photo yet" !in list)

        // Scrolled to its end, the list asks for the next page, which holds the first interest.
        var shown = texts
        for (i in 0 until 30) {
            if ("Kay1 Lund" in shown) break
            val root = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
            generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
                .filter { SemanticsActions.ScrollToIndex in it.config }
                .forEach { it.config[SemanticsActions.ScrollToIndex].action!!.invoke(it.config[SemanticsProperties.CollectionInfo].rowCount - 1) }
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            shown = texts(activity.window.decorView)
        }
        assertTrue(shown.toString(), "Kay1 Lund" in shown)
    }
}
