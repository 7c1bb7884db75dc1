package com.ralletix.ui.screen

import android.content.Intent
import android.view.View
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.InboxOnboarding
import unnamed.OnboardingArgs
import unnamed.uiState

// NavHostActivity given OnboardingArgs opens the onboarding graph, whose screen offers registering and logging in.
// Nothing starts it so: the only OnboardingArgs are built for the onboarding sheet on ConversationListShowInboxOnboarding
// and ConversationListShowUpgradeOnboarding (UiEventConsumer), which nothing posts.
@RunWith(RobolectricTestRunner::class)
class OnboardingFragmentTest {

    @Test
    fun onboardingScreenOffersRegisterAndLogIn() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, NavHostActivity::class.java).putExtra("args", OnboardingArgs(InboxOnboarding, null))
        val activity = Robolectric.buildActivity(NavHostActivity::class.java, intent).setup().get()

        var texts = emptyList<String>()
        for (i in 0 until 30) {
            ShadowLooper.idleMainLooper()
            texts = texts(activity.window.decorView)
            if (app.getString(R.string.log_in) in texts) break
            Thread.sleep(100)
        }
        assertTrue(texts.toString(), app.getString(R.string.on_boarding_title) in texts)
        assertTrue(texts.toString(), app.getString(R.string.register) in texts)
        assertTrue(texts.toString(), app.getString(R.string.log_in) in texts)
    }
}
