/*
 * Checks the account hub's Settings screen by running the app under Robolectric against the test
 * server. openSettings starts the launcher, logs Bea in and taps the Account tab's Settings row;
 * addData adds her account once per class. Each test finds the settings RecyclerView through the
 * nav host's primary navigation fragment, and the row helper finds rows by their labels.
 * Navigation and the Compose bottom sheet settle asynchronously, so waits poll a bounded number of
 * times, idling the main looper and sleeping between tries.
 */
package com.ralletix.ui.screen

import android.app.Activity
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralletix.App
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.AppModule
import unnamed.SatelliteMap
import unnamed.UserPreferencesStore

/** The account hub's Settings row opens the settings with the signed-in user's details, and their pages. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest : ServerTest() {

    companion object {
        /**
         * Runs once before any test in the class, so the account exists on the server before
         * openSettings logs in with these credentials.
         */
        @BeforeClass
        @JvmStatic
        fun addData() {
            server.addAccount("bea@test.example", "secret2", "Bea", "Moss")
        }
    }

    @Test
    fun settingsRowOpensTheSettings() {
        val activity = openSettings()
        val texts = waitFor(activity, "bea@test.example")
        assertTrue(texts.toString(), "bea@test.example" in texts && "Bea Moss" in texts)
    }

    /**
     * The settings scrolled to their end, past more rows than the screen holds: their section headers take no
     * tap; the Interests row opens the interests screen, and back returns to the settings.
     */
    @Test
    fun headersTakeNoTapAndInterestsOpenTheInterestsScreen() {
        val activity = openSettings() as FragmentActivity
        waitFor(activity, activity.getString(R.string.name))
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolling to the last adapter position binds the rows past the screen's height, and
        // idling the looper lets them lay out before they are inspected.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        ShadowLooper.idleMainLooper()
        // The Alerts row is a section header, so having no click listener is what shows it takes
        // no tap.
        assertFalse(row(list, activity.getString(R.string.alerts)).hasOnClickListeners())

        row(list, activity.getString(R.string.interests)).performClick()
        val nav = host.navController
        // Polls up to 50 times, 100 ms apart, which is about five seconds, because navigation
        // after the click is not immediate.
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (nav.currentDestination?.id == R.id.interestsFragment) break
            Thread.sleep(100)
        }
        // Asserted after the loop because the loop can end without its break.
        assertEquals(R.id.interestsFragment, nav.currentDestination?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        // Back pops the interests destination, leaving the settings as the current one.
        assertEquals(R.id.settingsFragment, nav.currentDestination?.id)
    }

    /**
     * The Map options row opens its page, where another map type picked and saved is stored in the user's
     * preferences; the page closes and the row shows the new map type.
     */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    fun mapOptionsSavedShowOnTheirRow() {
        val activity = openSettings() as FragmentActivity
        waitFor(activity, activity.getString(R.string.name))
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        val settings = host.childFragmentManager.primaryNavigationFragment!!
        val list = settings.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val mapOptions = activity.getString(R.string.map_options)
        val satellite = activity.getString(R.string.satellite)
        // Before the change, the row shows no satellite label, so the final assertion can only
        // pass if saving updated the row.
        assertFalse(texts(row(list, mapOptions)).any { it.startsWith(satellite) })
        row(list, mapOptions).performClick()

        // The sheet fragment is kept across both taps so that Save is searched for on the same
        // sheet that took the Satellite tap.
        var page: Fragment? = null
        fun tap(text: String) {
            var node: SemanticsNode? = null
            for (i in 0 until 30) {
                ShadowLooper.idleMainLooper()
                page = page ?: settings.childFragmentManager.findFragmentByTag("MapOptionsBottomSheet")
                // The Compose root is found inside the sheet's own view, and the clickable node is
                // searched for from the unmerged semantics root.
                node = page?.view?.let { composeRoot(it) }?.let { clickable(it.semanticsOwner.unmergedRootSemanticsNode, text) }
                if (node != null) break
                Thread.sleep(100)
            }
            // The node's OnClick action is invoked directly; node!! fails the test if 30 tries,
            // about three seconds, found nothing.
            node!!.config[SemanticsActions.OnClick].action!!.invoke()
        }
        tap(satellite)
        tap(activity.getString(R.string.save))
        ShadowLooper.idleMainLooper()

        assertFalse(page!!.isAdded)
        // The stored map type is read back through the app's generated component, not from the
        // screen.
        val preferences = (App.instance.generatedComponent() as AppModule).userPreferencesProvider.get() as UserPreferencesStore
        assertEquals(SatelliteMap, preferences.loadMapSettings().type)
        assertTrue(texts(row(list, mapOptions)).any { it.startsWith(satellite) })
    }

    /** The row of [list] that shows [text], scrolled to from the top. */
    private fun row(list: RecyclerView, text: String): View {
        // Only bound positions have view holders, so each position is scrolled to in turn from 0,
        // and a null holder is skipped.
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            ShadowLooper.idleMainLooper()
            list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { text in texts(it) }?.let { return it }
        }
        // Throwing AssertionError makes a missing row fail the test instead of returning a wrong
        // view.
        throw AssertionError("no row shows $text")
    }

    /** Starts the program signed in as Bea and taps the Account tab's Settings row. */
    private fun openSettings(): Activity {
        val activity = Launcher.start()
        // The user logs in through the login service directly, before the Account tab is chosen,
        // so the tab opens in its signed-in state.
        AppModule.provideLoginService(App.instance.generatedComponent() as AppModule).login("bea@test.example", "secret2")
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.accountFragment
        val settings = activity.getString(R.string.settings)
        // Waits until the Settings text is shown, since clickText acts only on views that are
        // already there.
        waitFor(activity, settings)
        clickText(activity.window.decorView, settings)
        return activity
    }
}
