/*
 * Drives the save-search screen end to end against the test server. It seeds an account with one
 * saved search, signs in through the login service, starts the app and takes the home screen's
 * current navigation fragment as the caller of the launch. The screen started by that launch is
 * built with Robolectric from the intent the main activity recorded. waitForList polls until the
 * list shows the seeded row. The test then names the search, ticks the instant-alerts box and
 * saves, polls until the activity finishes, and reads what the server stored.
 */
package com.ralletix.ui.screen

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.ralletix.App
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.model.business.filters.FiltersOffered
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.legacy.SavedSearchesAddActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AppModule

/**
 * The save-search screen lists the account's saved searches, saves the search under a new
 * name with the alerts chosen, and closes for good. No line of the tree calls SavedSearchesAddActivity.launch:
 * the test calls it from the home screen, as a screen would.
 */
@RunWith(RobolectricTestRunner::class)
class SaveSearchTest : ServerTest() {

    @Test
    fun savesTheSearchWithItsAlertsBesideTheOthers() {
        server.addAccount("fay@test.example", "secret5", "Fay", "Moss")
        server.addSavedSearch("fay@test.example", "Rooms near the park", "offered", true, false)
        val app = RuntimeEnvironment.getApplication() as App
        AppModule.provideLoginService(app.generatedComponent() as AppModule).login("fay@test.example", "secret5")
        val main = Launcher.start() as FragmentActivity
        // single() throws unless exactly one NavHostFragment is attached, and the !! fails if no
        // destination is showing yet.
        val screen = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            .childFragmentManager.primaryNavigationFragment!!

        SavedSearchesAddActivity.launch(screen, FiltersOffered(whereField = "Leeds"), true)
        // Robolectric only records started activities, so the test builds the activity itself from
        // the popped intent; setup() takes it through create, start and resume.
        val controller = Robolectric.buildActivity(SavedSearchesAddActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val activity = controller.get()
        assertEquals(listOf("Rooms near the park"), waitForList(activity, 1))

        activity.findViewById<EditText>(R.id.fragment_savedSearch_new_etName).setText("Leeds rooms")
        activity.findViewById<CheckBox>(R.id.fragment_savedSearch_new_cbInstantAlerts).performClick()
        activity.findViewById<TextView>(R.id.fragment_savedSearch_new_bSave).performClick()

        // Polls up to 50 times, about five seconds, running main-thread work each round, until the
        // save has finished the screen.
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (activity.isFinishing) break
            Thread.sleep(100)
        }
        // Fails here if the polling ran out before the activity finished.
        assertEquals(true, activity.isFinishing)
        controller.pause().stop().destroy() // the closed screen goes, and its view models with it
        val saved = server.savedSearch("fay@test.example", "Leeds rooms")!!
        // The two alert flags are expected as "Y", the type as "offered" from FiltersOffered, and
        // the place as "Leeds" from whereField.
        assertEquals(listOf("Y", "Y", "offered", "Leeds"), listOf(saved["emailnotify"], saved["emailnotify_justin"], saved["flatshare_type"], saved["where"]))
    }

    /**
     * Waits for an adapter with at least count rows, then returns every row's title, even after a
     * timeout. With no adapter it returns an empty list. Each row is built through getView with no
     * recycled view, so rows off screen are read as well.
     */
    private fun waitForList(activity: Activity, count: Int): List<String> {
        val list = activity.findViewById<ListView>(R.id.savedSearchesList)
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (list.adapter != null && list.adapter.count >= count) break
            Thread.sleep(100)
        }
        return (0 until (list.adapter?.count ?: 0)).map {
            list.adapter.getView(it, null, list).findViewById<TextView>(R.id.activity_savedsearches_item_add_tvTitle).text.toString()
        }
    }
}
