package com.ralletix.ui.screen

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.legacy.MyAdActivity
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AdvertArgs
import unnamed.AppModule
import unnamed.ComponentHolder
import unnamed.EditAdvertArgs
import unnamed.OfferedAdvert

/** J67: a card of "My adverts" opens the advert's own screen: its stats, and its actions reaching the server. */
@RunWith(RobolectricTestRunner::class)
class MyAdTest : ServerTest() {

    private val looper get() = shadowOf(Looper.getMainLooper())

    /** Waits (the app's requests run on background threads) until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 50) {
            if (done()) return
            Thread.sleep(100)
            looper.idleFor(Duration.ofMillis(100))
        }
    }

    private lateinit var main: MainActivity
    private lateinit var started: android.content.Intent

    /** Signs [email] in, opens "My adverts" and clicks the card of its one advert; returns the advert's screen. */
    private fun openMyAdvert(email: String): MyAdActivity {
        main = Launcher.start() as MainActivity
        AppModule.provideLoginService((main.application as ComponentHolder).generatedComponent() as AppModule).login(email, "s3cret!")
        looper.idleFor(Duration.ofSeconds(1))
        main.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment)!!.let { it as NavHostFragment }
            .navController.navigate(R.id.myAdvertsListHostFragment)
        looper.idleFor(Duration.ofSeconds(1))
        val card = { main.findViewById<RecyclerView>(R.id.recyclerViewMyAdverts)?.findViewById<View>(R.id.imgForeground) }
        waitFor { card() != null }
        card()!!.performClick()
        looper.idle()
        started = shadowOf(main).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(MyAdActivity::class.java, started).setup().get()
    }

    private fun confirm(activity: MyAdActivity, button: Int) {
        activity.findViewById<View>(button).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_bPositive).performClick()
    }

    @Test
    fun cardOpensTheAdvertWithItsStatsAndDeactivatesIt() {
        server.addAccount("ann@test.example", "s3cret!", "Ann", "Lee")
        val id = server.addMyAdvert("ann@test.example", "Bright room in Bath", "Live")
        server.addMyAdvertStats(id, LocalDate.now(ZoneOffset.UTC).toString(), 12, 2, 1)
        val activity = openMyAdvert("ann@test.example")

        val viewsToday = activity.findViewById<View>(R.id.fragment_my_ad_views_today).findViewById<TextView>(R.id.fragment_my_ad_stats_cell_tvCount)
        waitFor { viewsToday.text == "12" }
        assertEquals("12", viewsToday.text)
        assertEquals("3", activity.findViewById<View>(R.id.fragment_my_ad_contacts_today).findViewById<TextView>(R.id.fragment_my_ad_stats_cell_tvCount).text)
        assertEquals(activity.getString(R.string.active), activity.statusText.text)

        // Edit opens the post-ad steps on this advert, preview its page, share the share sheet with its link.
        activity.findViewById<View>(R.id.fragment_my_ad_upgrade).performClick()
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(PostAdvertActivity::class.java.name, edit.component!!.className)
        assertEquals(id, ((edit.getSerializableExtra("args") as EditAdvertArgs).advert as OfferedAdvert).advertId)
        activity.findViewById<View>(R.id.preview).performClick()
        assertEquals(id, (shadowOf(activity).nextStartedActivity.getSerializableExtra("args") as AdvertArgs).advertId)
        activity.findViewById<View>(R.id.btnShare).performClick()
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.endsWith("/$id"))

        confirm(activity, R.id.fragment_my_ad_deactivate)
        waitFor { server.myAdvertStatus(id) == "Deactivated" && activity.statusText.text == activity.getString(R.string.deactivated) }
        assertEquals("Deactivated", server.myAdvertStatus(id))
        assertEquals(activity.getString(R.string.deactivated), activity.statusText.text)
        assertEquals(View.GONE, activity.shareView.visibility)

        // Back in the list, the advert is listed as deactivated.
        activity.finish()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        shadowOf(main).receiveResult(started, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        val texts = {
            generateSequence(listOf<View>(main.findViewById<RecyclerView>(R.id.recyclerViewMyAdverts))) { level ->
                level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
            }.flatten().filterIsInstance<TextView>().map { it.text.toString() }.toList()
        }
        waitFor { activity.getString(R.string.deactivated) in texts() }
        assertTrue(texts().toString(), activity.getString(R.string.deactivated) in texts() && activity.getString(R.string.active) !in texts())
    }

    @Test
    fun renewingAnAdvertThatIsNotDueShowsTheServersMessage() {
        server.addAccount("bob@test.example", "s3cret!", "Bob", "Ray")
        val id = server.addMyAdvert("bob@test.example", "Box room in Hull", "Live")
        server.setMyAdvertLastRenewed(id, 2)
        val activity = openMyAdvert("bob@test.example")
        waitFor { activity.findViewById<View>(R.id.fragment_my_ad_renew).hasOnClickListeners() }

        confirm(activity, R.id.fragment_my_ad_renew)
        var dialog: Dialog? = null
        waitFor { dialog = ShadowDialog.getLatestDialog().takeIf { it.findViewById<View>(R.id.dialog_bPositive) == null }; dialog != null }
        assertNotNull(dialog)
        assertEquals("Your advert can be renewed once every 7 days", (dialog as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("Live", server.myAdvertStatus(id))
    }
}
