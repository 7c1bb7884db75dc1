package com.ralletix.ui.screen

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralletix.App
import com.ralletix.Launcher
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import com.ralletix.ui.OptionsBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.AppModule
import unnamed.BudgetRentFragment
import unnamed.ConfirmListFragment

/**
 * The settings the Account screen opens list the account's alerts from the server, each
 * row with the channels that are on; an alert row opens its alert sheet, where another email
 * frequency chosen is saved in the account's preferences; a search status saved on the search
 * status screen reaches the account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class SettingsRowsTest : ServerTest() {

    @Test
    fun alertRowOpensItsAlertSheetWhereDailyEmailsAreSaved() {
        val settings = openRow("jo@test.example", R.string.new_matching_adverts) {
            server.setAlert("jo@test.example", "emailnotify_justin", "Y")
            server.setAlert("jo@test.example", "emailnotify", "N")
            server.setAlert("jo@test.example", "matching_ads_instant_push", "NEVER")
        }
        // The row's subtitle names the channels that are on: emails, not push notifications.
        val row = settings.requireView().findViewById<RecyclerView>(R.id.recyclerView).children.first { "New matching adverts" in texts(it) }
        assertEquals(listOf("New matching adverts", settings.getString(R.string.emails)), texts(row).filter { it.isNotEmpty() })
        val sheet = sheet(settings, "AlertBottomSheet") as AlertBottomSheet
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("New matching adverts", "Email", "Instant"), textViews(sheet.requireView()).filter { it.isNotEmpty() }.take(3))

        tapText(sheet.requireView(), "Email")
        val options = optionsSheet(settings.requireActivity().supportFragmentManager)!!
        tapText(options.requireView(), "Once daily")
        tapText(options.requireView(), "Confirm")
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (server.alert("jo@test.example", "emailnotify") == "Y") break
            Thread.sleep(100)
        }
        assertEquals("Y", server.alert("jo@test.example", "emailnotify"))
        assertEquals("Y", server.alert("jo@test.example", "emailnotify_justin"))
        assertTrue("Instant, Once daily" in textViews(sheet.requireView()))
    }

    /**
     * The search status row opens the status screen, which back closes, leaving the settings; a status
     * ticked and saved there updates the account, and the settings say so.
     */
    @Test
    fun searchStatusTickedAndSavedUpdatesTheAccount() {
        val settings = openRow("kim@test.example", R.string.search_status)
        val activity = settings.requireActivity()
        val closed = sheet(settings, "SearchStatusBottomSheet")!!
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(false, true), listOf(closed.isAdded, settings.isAdded))
        check(clickText(activity.window.decorView, activity.getString(R.string.search_status)))
        val status = sheet(settings, "SearchStatusBottomSheet") as ConfirmListFragment
        ShadowLooper.idleMainLooper()
        check(clickText(status.requireView(), "Advertising flat share"))
        ShadowLooper.idleMainLooper()
        check(clickText(status.requireView(), "Save"))
        val shown = waitFor(activity, activity.getString(R.string.search_status_updated))
        assertTrue(shown.toString(), activity.getString(R.string.search_status_updated) in shown)
        assertEquals("haveashare,lookingforashare", server.userType("kim@test.example"))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(false, true), listOf(status.isAdded, settings.isAdded))
    }

    /** The budget/rent format row opens the pricing format sheet (BudgetRentFragment, as the settings' handler opens it); the format chosen there is the row's once the settings show again. */
    @Test
    fun priceFormatRowSetsTheFormatChosen() {
        val settings = openRow("lu@test.example", R.string.budget_rent_format)
        val sheet = sheet(settings, "PricingFormatBottomSheet") as BudgetRentFragment
        val weekly = settings.getString(R.string.always_per_week)
        for (i in 0 until 30) if (!clickText(sheet.requireView(), weekly)) ShadowLooper.idleMainLooper().also { Thread.sleep(100) } else break
        ShadowLooper.idleMainLooper()
        sheet.dismiss()
        val activity = settings.requireActivity()
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor(activity, activity.getString(R.string.settings))
        clickText(activity.window.decorView, activity.getString(R.string.settings))
        val shown = waitFor(activity, weekly)
        assertTrue(shown.toString(), weekly in shown)
    }

    /** Signs [email] in, opens Account → Settings and taps the row titled [row]; the settings screen. */
    private fun openRow(email: String, row: Int, data: () -> Unit = {}): Fragment {
        server.addAccount(email, "secret8", "Jo", "Kay")
        data()
        val activity = Launcher.start() as FragmentActivity
        AppModule.provideLoginService(App.instance.generatedComponent() as AppModule).login(email, "secret8")
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.accountFragment
        waitFor(activity, activity.getString(R.string.settings))
        clickText(activity.window.decorView, activity.getString(R.string.settings))
        waitFor(activity, activity.getString(row))
        clickText(activity.window.decorView, activity.getString(row))
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** The options sheet the alert sheet opens, wherever in the activity's fragments it is shown. */
    private fun optionsSheet(manager: FragmentManager): OptionsBottomSheet? {
        for (i in 0 until 30) {
            ShadowLooper.idleMainLooper()
            fun find(m: FragmentManager): OptionsBottomSheet? =
                m.fragments.filterIsInstance<OptionsBottomSheet>().firstOrNull() ?: m.fragments.firstNotNullOfOrNull { find(it.childFragmentManager) }
            find(manager)?.takeIf { it.view != null }?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    /** Clicks the clickable view around the text view that reads [text]. */
    private fun tapText(root: View, text: String) {
        val view = findText(root, text)!!
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    private fun textViews(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun sheet(parent: Fragment, tag: String): Fragment? {
        for (i in 0 until 30) {
            ShadowLooper.idleMainLooper()
            // Sheets open over the screen; the status screen over the whole activity.
            (parent.childFragmentManager.findFragmentByTag(tag)
                ?: parent.requireActivity().supportFragmentManager.findFragmentByTag(tag))?.let { return it }
            Thread.sleep(100)
        }
        return null
    }
}
