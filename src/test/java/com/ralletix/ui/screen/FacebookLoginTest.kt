/*
 * Drives Facebook sign-in end to end under Robolectric. Robolectric only records each started
 * intent, so the test builds every next activity from it by hand: chooser, login screen, custom
 * tab, redirect screen. The redirect's intent goes back into the running tab, and the tab's result
 * goes to the login screen. A fake browser is registered first so the tab has somewhere to open
 * the page. The shared server from ServerTest supplies the user and is polled at the end.
 */
package com.ralletix.ui.screen

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsService
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * "Sign in with Facebook" opens Facebook's login page in a browser's custom tab; the page's redirect to
 * the app's address reaches the redirect screen, which hands the access token back, and the app connects it
 * on the server, which opens the Facebook user's account.
 */
@RunWith(RobolectricTestRunner::class)
class FacebookLoginTest : ServerTest() {

    @Test
    fun facebookSignInThroughCustomTab() {
        // The redirect address below carries this same token, which links the finished sign-in to
        // this user.
        server.addFacebookUser("fb-token-7", "fay@test.example", "Fay", "Ng")
        val app = RuntimeEnvironment.getApplication()
        // A browser that offers custom tabs.
        val browser = shadowOf(app.packageManager)
        // Two parts are needed: an activity that opens http addresses and a service that answers
        // the custom tabs connection. Together they make this package the browser the tab picks,
        // as the package check below expects.
        val browserPage = ComponentName("org.browser", "org.browser.Main")
        val browserTabs = ComponentName("org.browser", "org.browser.Tabs")
        browser.addActivityIfNotPresent(browserPage)
        browser.addIntentFilterForActivity(browserPage, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        browser.addServiceIfNotPresent(browserTabs)
        browser.addIntentFilterForService(browserTabs, IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION))

        val chooser = openAccountChoice()
        chooser.findViewById<View>(R.id.btnSignIn).performClick()
        // The recorded intent, not a new one, is used so that the login screen gets whatever
        // extras the chooser put on it.
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(chooser).nextStartedActivityForResult.intent).setup().get()
        // Without this wait the Facebook tap below would be ignored.
        waitForSavedAccountsSearch(login)
        login.findViewById<View>(R.id.btnFacebook).performClick()

        // Kept whole: its intent is what receiveResult at the end must match.
        val started = shadowOf(login).nextStartedActivityForResult
        val tab = Robolectric.buildActivity(FacebookCustomTabActivity::class.java, started.intent).setup()
        // The tab activity must have started the browser already, during setup.
        val page = shadowOf(tab.get()).nextStartedActivity
        assertEquals("org.browser", page.`package`)
        assertTrue(page.dataString!!.startsWith("https://www.facebook.com/"))

        // Facebook's page redirects the browser to the app's address, which the manifest gives the redirect screen.
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse("fbYOUR_FACEBOOK_APP_ID://authorize#access_token=fb-token-7&expires_in=5183999"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // The redirect screen is found through the manifest instead of being named, so the test
        // also checks that the app claims this address.
        val target = app.packageManager.resolveActivity(redirect, 0)!!.activityInfo
        @Suppress("UNCHECKED_CAST")
        val redirectScreen = Robolectric.buildActivity(Class.forName(target.name) as Class<Activity>, redirect).setup().get()
        // The redirect screen's intent is handed to the tab that is already running, which must
        // then finish with the token as its result.
        tab.newIntent(shadowOf(redirectScreen).nextStartedActivityForResult.intent)
        assertTrue(tab.get().isFinishing)
        // The login screen receives the tab's result code and data, which starts the server
        // connect.
        shadowOf(login).receiveResult(started.intent, shadowOf(tab.get()).resultCode, shadowOf(tab.get()).resultIntent)

        // The connect finishes off the main thread. There are up to 50 rounds of 100 ms, about
        // five seconds, and each round idles the looper so posted callbacks run.
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (server.isSignedIn("fay@test.example")) break
            Thread.sleep(100)
        }
        assertTrue(server.isSignedIn("fay@test.example"))
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.txtFacebookBtn).visibility)
    }
}
