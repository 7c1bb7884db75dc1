package com.ralletix.ui.screen

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import com.ralletix.ui.search.ResultsScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.MapsViewModel

/** A results row opens the advert's details, from the advert the server holds, and what is reached from there. */
@RunWith(RobolectricTestRunner::class)
class AdvertDetailsTest : ServerTest() {

    private lateinit var screen: ResultsScreen
    private lateinit var activity: Activity

    /** Tapping a results row shows that advert's details, loaded by its id. */
    @Test
    fun resultsRowOpensTheAdvertsDetails() {
        val id = server.addOfferedAdvert("Sunny double room by the market", "Brixton", "SW2 1AA", 750)
        server.setAdvertField(id, "ad_text", "A bright room over the market, bills included.")
        openDetails("Sunny double room by the market")

        val shown = waitFor { texts(activity.window.decorView).takeIf { "A bright room over the market, bills included." in it } }
        assertTrue(shown.toString(), "Sunny double room by the market" in shown)
    }

    /** "read more" under the description opens the whole description on a screen of its own. */
    @Test
    fun readMoreShowsTheWholeDescription() {
        val id = server.addOfferedAdvert("Room with a view", "Brixton", "SW2 3CC", 800)
        val description = "A large room at the top of the house.\n\nThe garden is shared with two flatmates."
        server.setAdvertField(id, "ad_text", description)
        openDetails("Room with a view")

        waitFor { activity.findViewById<View>(R.id.btnReadMore)?.takeIf { it.isShown } }.performClick()
        val text = waitFor { activity.findViewById<TextView>(R.id.txtAdvertDescription)?.takeIf { it.isShown } }
        assertEquals(description, text.text.toString())

        // Back leaves the description for the details (it was opened again at once).
        screen.back()
        assertEquals(R.id.advertDetailsFragment, navHost().navController.currentDestination?.id)
    }

    /** The advert's map row opens the map screen, which is given the advert's position (no map renderer draws it here). */
    @Test
    fun mapRowOpensTheMapOnTheAdvert() {
        val id = server.addOfferedAdvert("Room near the common", "Brixton", "SW2 9JJ", 680)
        server.setAdvertField(id, "latitude", "51.4613")
        server.setAdvertField(id, "longitude", "-0.1156")
        openDetails("Room near the common")

        waitFor { activity.findViewById<View>(R.id.mapView)?.parent as? View }.performClick()
        waitFor { navHost().navController.currentDestination?.takeIf { it.id == R.id.advertDetailsMapFragment } }
        val map = waitFor { navHost().childFragmentManager.fragments.filterIsInstance<AdvertDetailsMapFragment>().firstOrNull() }
        val position = ViewModelProvider(map)[MapsViewModel::class.java].mapsState.position!!
        assertEquals(51.4613 to -0.1156, position.latitude to position.longitude)

        screen.back()
        assertEquals(R.id.advertDetailsFragment, navHost().navController.currentDestination?.id)
    }

    /** A tap on one of the advert's photos opens the gallery on the advert's photos; leaving it hands back the photo shown. */
    @Test
    fun photoOpensTheGallery() {
        val id = server.addOfferedAdvert("Room with a garden", "Brixton", "SW2 6FF", 650)
        server.addAdvertPhoto(id, "The room")
        server.addAdvertPhoto(id, "The garden")
        openDetails("Room with a garden")

        waitFor { activity.findViewById<RecyclerView>(R.id.recycle_view_photos)?.getChildAt(0)?.takeIf { it.getTag(R.id.loaded_tag) == true } }.performClick()
        val started = waitFor { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(PictureGalleryActivity::class.java.name, started.intent.component?.className)
        val gallery = Robolectric.buildActivity(PictureGalleryActivity::class.java, started.intent).setup().get()
        waitFor { gallery.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter?.itemCount == 2 && it.childCount > 0 } }

        gallery.onBackPressedDispatcher.onBackPressed()
        assertTrue(gallery.isFinishing)
        assertEquals(Activity.RESULT_OK to 0, shadowOf(gallery).resultCode to shadowOf(gallery).resultIntent.getIntExtra("position", -1))
    }

    /** The advert's video comes first among its photos, and a tap plays it (its player page opens). */
    @Test
    fun videoPlays() {
        val id = server.addOfferedAdvert("Room with a video tour", "Brixton", "SW2 7GG", 690)
        server.addAdvertPhoto(id, "The room")
        val player = server.baseUrl() + "videos/tour"
        server.setAdvertVideo(id, player)
        openDetails("Room with a video tour")

        waitFor { activity.findViewById<RecyclerView>(R.id.recycle_view_photos)?.getChildAt(0)?.takeIf { it.findViewById<View>(R.id.imgVideo).isShown } }.performClick()
        val opened = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW to player, opened.action to opened.dataString)
    }

    /** A signed-in user's message on an advert that is free to contact reaches its advertiser. */
    @Test
    fun messageReachesTheAdvertiser() {
        val id = server.addOfferedAdvert("Quiet room near the park", "Brixton", "SW2 4DD", 700)
        server.setAdvertField(id, "free_to_contact", "Y")
        openDetails("Quiet room near the park", "ana@test.example")
        sendMessage("Is the room still free?")

        assertEquals(listOf("ana@test.example: Is the room still free?"), waitFor { server.advertMessages(id).takeIf { it.isNotEmpty() } })
    }

    /** The message gate: an account without the upgrade can't message the advertiser of an advert that isn't free to contact: the upgrades open instead. */
    @Test
    fun contactWithoutTheUpgradeIsRefused() {
        val id = server.addOfferedAdvert("Room for upgraded members", "Brixton", "SW2 5EE", 900)
        openDetails("Room for upgraded members", "ben@test.example")
        sendMessage("Hello, can I view it?")

        waitFor { navHost().navController.currentDestination?.takeIf { it.id == R.id.upgradeFragment } }
        assertEquals(emptyList<String>(), server.advertMessages(id))
    }

    /** The advert's buttons save it (shown as saved), share it (the share sheet opens on its reference) and hide it (the details close). */
    @Test
    fun advertIsSavedSharedAndHidden() {
        val id = server.addOfferedAdvert("Room by the station", "Brixton", "SW2 8HH", 720)
        openDetails("Room by the station", "cal@test.example")
        val details = waitFor { activity.findViewById<RecyclerView>(R.id.recycler_view_details) }

        tapButton(details, activity.getString(R.string.save))
        waitFor { details.takeIf { activity.getString(R.string.saved) in texts(it) } }
        assertEquals(listOf(id), server.savedAdvertIds("cal@test.example"))

        tapButton(details, activity.getString(R.string.share))
        val chooser = waitFor { shadowOf(activity.application).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, id in shared)

        tapButton(details, activity.getString(R.string.hide))
        waitFor { navHost().navController.currentDestination?.takeIf { it.id != R.id.advertDetailsFragment } }
        assertEquals(setOf(id), server.hiddenAdvertIds("cal@test.example"))
    }

    /**
     * The advertiser's card on the details opens the advertiser's profile, as the server has it; Report there
     * emails a report of them; one of their adverts listed there opens its own details, and back comes to the profile.
     */
    @Test
    fun advertiserCardOpensTheirProfile() {
        val id = server.addOfferedAdvert("Double room near the park", "Brixton", "SW2 2BB", 700)
        val dan = server.addAccount("dan@test.example", "secret1", "Dan", "Ford")
        server.setAdvertiser(id, "dan@test.example")
        server.setAdvertiser(server.addOfferedAdvert("Dan's other room", "Camden", "NW1 1AA", 650), "dan@test.example")
        openDetails("Double room near the park")
        val details = waitFor { activity.findViewById<RecyclerView>(R.id.recycler_view_details)?.takeIf { (it.adapter?.itemCount ?: 0) > 3 } }
        details.scrollToPosition(details.adapter!!.itemCount - 1)
        screen.tap(activity.getString(R.string.about_the_advertiser))

        waitFor { navHost().navController.currentDestination?.takeIf { it.id == R.id.profileFragment } }
        val registered = activity.getString(R.string.registered)
        val shown = waitFor { screen.texts().takeIf { it.containsAll(listOf("Dan has not added a photo yet", registered)) } }
        assertTrue(shown.toString(), "Dan Ford" in shown && activity.getString(R.string.edit_profile) !in shown)

        // Report in the profile's toolbar opens the mail app on a report of this user.
        val profile = waitFor { navHost().childFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull() }
        waitFor { profile.requireView().findViewById<View>(R.id.profileReportBtn) }.performClick()
        val chooser = waitFor { shadowOf(activity.application).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        val email = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO to activity.getString(R.string.report), email.action to email.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!, dan in email.getStringExtra(Intent.EXTRA_TEXT)!!)

        // The other advert opens on its own details (the details showed the first advert again), and back returns to
        // the profile (which opened the advert again at once).
        val adverts = profile.requireView().findViewById<RecyclerView>(R.id.recyclerViewDetails)
        waitFor { (0 until adverts.childCount).map { adverts.getChildAt(it) }.firstOrNull { "Dan's other room" in texts(it) } }
            .findViewById<View>(R.id.imgForeground).performClick()
        waitFor { activity.findViewById<RecyclerView>(R.id.recycler_view_details)?.takeIf { "Dan's other room" in texts(it) } }
        screen.back()
        assertEquals(R.id.profileFragment, navHost().navController.currentDestination?.id)
    }

    /** An advertiser's profile with a profile photo opens on the photo, before the photo's colours are known. */
    @Test
    fun advertisersProfileOpensOnTheirPhoto() {
        val id = server.addOfferedAdvert("Room with a balcony", "Brixton", "SW2 2CC", 710)
        server.addAccount("eve@test.example", "secret2", "Eve", "Park")
        server.setAdvertiser(id, "eve@test.example")
        server.addProfilePhoto("eve@test.example", 4)
        openDetails("Room with a balcony")
        val details = waitFor { activity.findViewById<RecyclerView>(R.id.recycler_view_details)?.takeIf { (it.adapter?.itemCount ?: 0) > 3 } }
        details.scrollToPosition(details.adapter!!.itemCount - 1)
        screen.tap(activity.getString(R.string.about_the_advertiser))

        val profile = waitFor { navHost().childFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull() }
        waitFor { profile.view?.findViewById<RecyclerView>(R.id.recycleViewPhotos)?.takeIf { it.childCount == 1 } }
        val shown = waitFor { screen.texts().takeIf { "Eve Park" in it } }
        assertTrue(shown.toString(), activity.getString(R.string.has_not_added_photo_yet, "Eve") !in shown)
    }

    /** Taps the button labelled [label] among the rows of [list]. */
    private fun tapButton(list: RecyclerView, label: String) =
        waitFor { (0 until list.childCount).firstNotNullOfOrNull { composeRoot(list.getChildAt(it))?.let { root -> clickable(root.semanticsOwner.unmergedRootSemanticsNode, label) } } }
            .config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Opens the message bar from the contact bar, types [text] and sends it, once the details screen has its advert
     * and sees the user signed in.
     */
    private fun sendMessage(text: String) {
        val details = waitFor { navHost().childFragmentManager.fragments.filterIsInstance<AdvertDetailsFragment>().firstOrNull() }
        waitFor { details.sessionManager.takeIf { it.isLoggedIn() } }
        waitFor { clickable(composeRoot(activity.findViewById(R.id.contact_bottom_bar))!!.semanticsOwner.unmergedRootSemanticsNode, activity.getString(R.string.message_advertiser)) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { activity.findViewById<EditText>(R.id.txt_new_message)?.takeIf { it.isShown } }.setText(text)
        activity.findViewById<View>(R.id.btn_send).performClick()
    }

    private fun navHost() = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment

    /** Searches the advert's place from the home screen (signed in as a new account [email] if given) and taps its row in the results. */
    private fun openDetails(title: String, email: String? = null) {
        server.addPlace("Brixton")
        if (email != null) server.addAccount(email, "secret1", "Ana", "Reed")
        screen = ResultsScreen.open("Brixton", email, "secret1")
        activity = screen.activity
        screen.row(title).findViewById<View>(R.id.imgForeground).performClick()
    }

    private fun <T : Any> waitFor(get: () -> T?): T = screen.waitFor(get)
}
