package com.ralletix.ui.screen

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.ralletix.App
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import com.ralletix.ui.upgrade.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.HomeShowCountries
import unnamed.RegionUtils
import unnamed.sendEvent

/**
 * Switch country: the home screen's countries event opens the switch sheet (through the home's
 * UiEventConsumer); picking the United States moves the app to the US site, keeps the choice in the
 * country_manager preferences, and the US site's hosts follow the server setting. No home row of the
 * first commit carries the event (nor an Account row OpenCountries): the test sends it as the home's
 * view model sends its other events.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class SwitchCountryTest : ServerTest() {

    @Test
    fun countriesSheetSwitchesTheAppToTheChosenSite() {
        val activity = Launcher.start() as FragmentActivity
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        home.getHomeViewModel().interactor.sendEvent(HomeShowCountries)

        val unitedStates = activity.getString(R.string.united_states)
        val texts = waitFor(activity, unitedStates, dialogs = true)
        assertTrue(texts.toString(), activity.getString(R.string.switch_country) in texts)
        assertTrue(clickText(ShadowDialog.getLatestDialog().window!!.decorView, unitedStates))
        val countries = App.instance.getSharedPreferences("country_manager", 0)
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (countries.getString("country", null) == "us") break
            Thread.sleep(100)
        }

        assertEquals("us", countries.getString("country", null))
        assertEquals("us", RegionUtils.current().countryCode)
        assertEquals(server.baseUrl(), RegionUtils.current().appBaseUrl)
    }
}
