package com.ralletix.ui.screen

import androidx.compose.ui.semantics.SemanticsActions
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import com.ralletix.Launcher
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.PostAdvertActivityTest.Companion.idle
import com.ralletix.ui.screen.PostAdvertActivityTest.Companion.stepTitle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.ralletix.ui.postAdvertLanding.PostAdvertLandingFragment
import unnamed.LandingUiState
import unnamed.OptionCardItem
import unnamed.PostAdvertLandingArgs
import unnamed.ScreenLayout

/**
 * The post-ad landing, opened with its arguments as the advert details screen opens it (standalonePlaceAdvertFragment),
 * shows the advert types; the room wanted one starts the post-advert flow on its first step. Opened by hand: its senders
 * (ArgsWrapper17, InterestedPlaceAdvert) are created by no first-commit line (the details' first-commit AdvertViewModel
 * holds only the advert preview controller, which sends neither; the who-is-interested handler is not in the tree), and
 * AdvertHandler's MainActivityHandler, whose OpenLandingEvent answers a launch intent's PostAdvertDestination, is created by nothing.
 * No first-commit line builds such an intent (a post_ad_reminder push goes to the notification service PushMessageProcessor calls, not in the tree).
 */
@RunWith(RobolectricTestRunner::class)
class PostAdvertLandingTest {

    @Test
    fun landingStartsTheFlowOfTheTypeTapped() {
        val main = Launcher.start()
        idle()
        main.findNavController(R.id.mainNavHostFragment).navigate(R.id.standalonePlaceAdvertFragment, bundleOf("args" to PostAdvertLandingArgs()))
        idle()
        val shown = texts(main.window.decorView)
        listOf(R.string.post_ad, R.string.room_ad, R.string.whole_property_ad, R.string.room_wanted_ad).map { main.getString(it) }
            .forEach { assertTrue("$it in $shown", it in shown) }
        val landing = (main as FragmentActivity).supportFragmentManager.findFragmentById(R.id.mainNavHostFragment)!!.childFragmentManager.primaryNavigationFragment as PostAdvertLandingFragment
        val cards = ((landing.viewModel.innerViewModel.stateHolder.value as LandingUiState).screen as ScreenLayout).content.filterIsInstance<OptionCardItem>()
        assertTrue("no promotion runs: $cards", cards.size == 3 && cards.all { it.promoPrice == null && it.price != null })

        val root = composeRoot(main.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        clickable(root, main.getString(R.string.room_wanted_ad))!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        val started = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(PostAdvertActivity::class.java.name, started.component!!.className)
        val flow = Robolectric.buildActivity(PostAdvertActivity::class.java, started).setup().get()
        idle()
        assertEquals(flow.getString(R.string.about_you), stepTitle(flow))
    }
}
