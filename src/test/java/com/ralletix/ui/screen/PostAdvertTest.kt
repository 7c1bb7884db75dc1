package com.ralletix.ui.screen

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import com.ralletix.Launcher
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.PostAdvertActivityTest.Companion.idle
import com.ralletix.ui.screen.PostAdvertActivityTest.Companion.stepTitle
import com.ralletix.ui.screen.PostAdvertActivityTest.Companion.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import unnamed.NewAdvertArgs
import unnamed.RoomWantedDraftType
import unnamed.TypeHolder
import unnamed.WholePropertyDraftType

/**
 * The bottom bar's Post ad tab shows the choice of advert type; a draft left in the posting flow is offered in
 * the tab's bottom bar with its progress, and continuing it opens the flow on that draft of its type.
 */
@RunWith(RobolectricTestRunner::class)
class PostAdvertTest {

    @Test
    fun postAdTabShowsTheAdTypeChoice() {
        val main = Launcher.launch()
        val activity = main.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        activity.findViewById<View>(R.id.placeAdvertFragment).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.scrollView).visibility)
        val texts = texts(activity.findViewById(R.id.scrollView))
        listOf(R.string.room_ad_desc_short, R.string.whole_property_ad_desc_short, R.string.post_room_wanted_ad)
            .map { activity.getString(it) }
            .forEach { assertTrue("$it in $texts", it in texts) }
        assertTrue(activity.findViewById<View>(R.id.bottomBar).visibility != View.VISIBLE)

        // A room wanted advert: the seekers step filled and Next; the flow left on the second of its seven steps.
        leaveFlowAfterAStep(main, R.id.cardRoomWanted) {
            val genders = it.findViewById<RadioGroup>(R.id.seekerGenders)
            genders.check(genders.getChildAt(0).id)
            it.findViewById<EditText>(R.id.minAge).setText("24")
        }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottomBar).visibility)
        val progress = activity.getString(R.string.advert_progress, 2 * 100 / 7)
        assertTrue(progress in texts(activity.findViewById(R.id.bottomBar)))
        val args = continueDraft(activity)
        assertEquals(RoomWantedDraftType(), ((args.getSerializableExtra("args") as NewAdvertArgs).type as TypeHolder).type)
        val reopened = Robolectric.buildActivity(PostAdvertActivity::class.java, args).setup().get()
        idle()
        assertEquals(reopened.getString(R.string.about_you), stepTitle(reopened))
        assertEquals("24", reopened.findViewById<EditText>(R.id.minAge).text.toString())
    }

    @Test
    fun aWholePropertyDraftContinuesAsAWholeProperty() {
        val main = Launcher.launch()
        idle()
        main.get().findViewById<View>(R.id.placeAdvertFragment).performClick()
        idle()
        leaveFlowAfterAStep(main, R.id.cardWholeProperty) {}
        val args = continueDraft(main.get()).getSerializableExtra("args") as NewAdvertArgs
        assertEquals(WholePropertyDraftType(), (args.type as TypeHolder).type)
    }

    /**
     * Taps the advert type [card] on the Post ad tab; in the flow it starts, fills the first step with [fill], taps
     * Next and leaves by back on each step; the flow's result comes back to the tab, which is shown again.
     */
    private fun leaveFlowAfterAStep(main: ActivityController<Activity>, card: Int, fill: (PostAdvertActivity) -> Unit) {
        main.get().findViewById<View>(card).performClick()
        val started = shadowOf(main.get()).nextStartedActivityForResult.intent
        val flow = Robolectric.buildActivity(PostAdvertActivity::class.java, started).setup().get()
        idle()
        fill(flow)
        tap(flow, flow.getString(R.string.next))
        repeat(2) { flow.onBackPressedDispatcher.onBackPressed(); idle() }
        assertTrue(flow.isFinishing)
        shadowOf(main.get()).receiveResult(started, shadowOf(flow).resultCode, null)
        main.pause().resume()
        idle()
    }

    /** Taps the bottom bar's continue, then the options sheet's: gives the start of the flow it asks for. */
    private fun continueDraft(main: Activity): Intent {
        main.findViewById<View>(R.id.txtContinue).performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        ArrayList<View>().also { sheet.findViewsWithText(it, main.getString(R.string.continue_draft), View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        idle()
        return shadowOf(main).nextStartedActivityForResult.intent
    }
}
