package com.ralletix.ui.screen

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import com.ralletix.App
import com.ralletix.ServerTest
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.PostAdvertActivityTest.Companion.openFlow
import com.ralletix.ui.screen.PostAdvertActivityTest.Companion.stepTitle
import com.ralletix.ui.screen.PostAdvertActivityTest.Companion.tap
import androidx.core.view.children
import androidx.navigation.findNavController
import com.ralletix.Launcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.ralletix.ui.screen.legacy.PlaceAdAddRoomActivity
import com.ralletix.ui.screen.legacy.PlaceAdAreasActivity
import org.robolectric.RobolectricTestRunner
import unnamed.AppModule

/**
 * An offered and a wanted advert go through every step of their flow (availability, flatmates, their preferences; about the seekers, their search and preferences; a photo with its caption) and are posted
 * into the server stand-in (then the confirmation shows, back closes it, and My adverts lists the advert); the address (looked up by postcode in the stand-in), areas (picked level by level from the stand-in's), advertiser type, company name, rooms (given in the room form) and title steps refuse to move on
 * while what they require is empty.
 */
@RunWith(RobolectricTestRunner::class)
class PostAdvertFlowTest : ServerTest() {

    @Test
    fun roomOfferedAdvertIsPostedByAnAgent() {
        server.addAccount("olga@test.example", "secret1", "Olga", "Reed")
        val flow = openFlow(R.id.cardRoomOffered)
        // Signs in through the login service; the account was seeded just above.
        AppModule.provideLoginService(App.instance.generatedComponent() as AppModule).login("olga@test.example", "secret1")
        val next = flow.getString(R.string.next)
        // addAddress returns the address id, which is later compared with address_uuid. The second
        // address, under another postcode, must not appear in the lookup.
        val address = server.addAddress("LS6 2AB", "12 Park Road, Leeds")
        server.addAddress("LS7 1AA", "3 Mill Lane, Leeds")
        nextUntil(flow, R.string.address)
        tap(flow, next)
        val postcode = flow.findViewById<EditText>(R.id.postcode)
        // With no address chosen, Next sets this error on the postcode field.
        assertEquals(flow.getString(R.string.post_select_address), postcode.error)
        // The lower-case postcode still finds LS6 2AB, and only that one address is listed.
        postcode.setText("ls6 2ab")
        flow.findViewById<View>(R.id.findAddress).performClick()
        PostAdvertActivityTest.idle()
        val found = flow.findViewById<RadioGroup>(R.id.addresses)
        assertEquals(listOf("12 Park Road, Leeds"), (0 until found.childCount).map { (found.getChildAt(it) as TextView).text.toString() })
        found.check(found.getChildAt(0).id)
        tap(flow, next)


        // With no advertiser type chosen, Next puts the error on the step title rather than on a
        // field.
        tap(flow, next)
        assertEquals(flow.getString(R.string.select_advertiser_type), flow.findViewById<TextView>(R.id.stepTitle).error)
        val types = flow.findViewById<RadioGroup>(R.id.advertiserTypes)
        // The last button in the group is chosen; the posted advertiser_role of agent below
        // confirms it, and the next step asks for a company name.
        types.check(types.getChildAt(types.childCount - 1).id)
        tap(flow, next)
        val company = flow.findViewById<EditText>(R.id.companyName)
        assertEquals(flow.getString(R.string.company_name_cannot_be_blank), company.error)
        company.setText("Reed Lettings")
        tap(flow, next)

        assertEquals(flow.getString(R.string.post_step_rooms), stepTitle(flow))
        tap(flow, next)
        // An empty room list blocks the rooms step, with the error on the room list view.
        assertEquals(flow.getString(R.string.post_rooms_cannot_be_empty), flow.findViewById<TextView>(R.id.roomList).error)
        // The room form is built from the intent that addRoom started, and its result is passed
        // back to the flow by hand, since Robolectric records started activities but does not run
        // them.
        flow.findViewById<View>(R.id.addRoom).performClick()
        val started = shadowOf(flow).nextStartedActivityForResult
        val form = Robolectric.buildActivity(PlaceAdAddRoomActivity::class.java, started.intent).setup().get()
        form.findViewById<EditText>(R.id.txtInputEditTextPrice).setText("650")
        form.findViewById<View>(R.id.btnNext).performClick()
        shadowOf(flow).receiveResult(started.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        PostAdvertActivityTest.idle()
        // A price of 650 with the form's other defaults reads as a double room at 650 pcm,
        // matching roomtype1 double and roomper1 pcm below.
        assertEquals(flow.getString(R.string.double_room) + " 650 pcm", flow.findViewById<TextView>(R.id.roomList).text.toString())
        tap(flow, next)

        // The stays given the wrong way round are kept in order.
        assertEquals(flow.getString(R.string.post_step_availability), stepTitle(flow))
        // Minimum 12 and maximum 3 are posted as min_term 3 and max_term 12; the date 2027-01-15
        // is posted as 15/01/2027.
        flow.findViewById<EditText>(R.id.availableFrom).setText("2027-01-15")
        flow.findViewById<EditText>(R.id.minStay).setText("12")
        flow.findViewById<EditText>(R.id.maxStay).setText("3")
        tap(flow, next)
        assertEquals(flow.getString(R.string.existing_flatmates), stepTitle(flow))
        // Two female flatmates post as gender FF; pressing hasPets makes pets Y, and
        // smoking_current, which is left untouched, posts N.
        flow.findViewById<EditText>(R.id.flatmateFemales).setText("2")
        flow.findViewById<EditText>(R.id.minAge).setText("24")
        flow.findViewById<EditText>(R.id.maxAge).setText("31")
        flow.findViewById<View>(R.id.hasPets).performClick()
        tap(flow, next)
        assertEquals(flow.getString(R.string.new_flatmate_preferences), stepTitle(flow))
        // Only the new flatmate's minimum age is given: min_age_req posts 21 and max_age_req posts
        // an empty string.
        flow.findViewById<EditText>(R.id.minAge).setText("21")
        tap(flow, next)
        nextUntil(flow, R.string.post_step_summary)
        // With no title on the summary step, Next puts the error on the title field.
        tap(flow, next)
        assertEquals(flow.getString(R.string.ad_title_cannot_be_empty), flow.findViewById<EditText>(R.id.adTitle).error)
        writeSummary(flow, "Double room near the park", "A bright double room in a quiet flat.")

        // A photo picked from the gallery goes to the posted advert with its caption.
        val picture = java.io.File(flow.cacheDir, "room.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        // The picture is 2048 bytes, and the server records each photo's size, so the size of 2048
        // below ties the uploaded photo to this file.
        flow.findViewById<View>(R.id.addPhoto).performClick()
        val pick = shadowOf(flow).nextStartedActivityForResult
        // The gallery's answer is an intent whose data is the file URI, delivered by hand like the
        // room form's result.
        shadowOf(flow).receiveResult(pick.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(picture)))
        PostAdvertActivityTest.idle()
        (flow.findViewById<ViewGroup>(R.id.photoList).getChildAt(0) as EditText).setText("Bright double room")

        tap(flow, flow.getString(R.string.post_ad))
        // Next stays off once the advert is posted: a tap while its photos upload would post it again.
        assertTrue(!flow.postAdvertViewModel.viewState.value.canClickNext)
        // single fails if the tap posted no advert or more than one.
        val advertId = server.advertIdsOf("olga@test.example").single()
        assertEquals(listOf(mapOf("caption" to "Bright double room", "sort_order" to "0", "size" to "2048")), server.photosOf(advertId))
        val posted = server.postedAdvert(advertId)
        assertEquals("Double room near the park", posted["ad_title"])
        assertEquals("placelisting", posted["function"])
        assertEquals("agent", posted["advertiser_role"])
        assertEquals("Reed Lettings", posted["company_name"])
        assertEquals(address, posted["address_uuid"])
        // One room for rent, with its price, period and type under the keys numbered 1.
        assertEquals(listOf("1", "650", "pcm", "double"), listOf("rooms_for_rent", "roomprice1", "roomper1", "roomtype1").map { posted[it] })
        assertEquals(listOf("15/01/2027", "3", "12"), listOf(posted["date_available"], posted["min_term"], posted["max_term"]))
        // Each key is read from the posted form, and an absent key reads as null, so the empty
        // string expected for max_age_req means the key was posted blank.
        assertEquals(listOf("FF", "24", "31", "N", "Y", "21", ""), listOf("gender", "min_age", "max_age", "smoking_current", "pets", "min_age_req", "max_age_req").map { posted[it] })
    }

    @Test
    fun roomWantedAdvertIsPosted() {
        server.addAccount("wes@test.example", "secret1", "Wes", "Lane")
        val flow = openFlow(R.id.cardRoomWanted)
        AppModule.provideLoginService(App.instance.generatedComponent() as AppModule).login("wes@test.example", "secret1")
        // addArea takes a parent id (null for a top level) and returns the new id, building
        // Yorkshire, then Leeds, then two sibling districts; Chapel Allerton is listed but never
        // chosen.
        val region = server.addArea(null, "Yorkshire")
        val leeds = server.addArea(region, "Leeds")
        val headingley = server.addArea(leeds, "Headingley")
        server.addArea(leeds, "Chapel Allerton")
        // About the seekers (the gender and each age shown are required), their search (a budget within the period's
        // limits) and their flatmate preferences.
        assertEquals(flow.getString(R.string.about_you), stepTitle(flow))
        tap(flow, flow.getString(R.string.next))
        // With no seekers' gender chosen, Next puts the error on the step title.
        assertEquals(flow.getString(R.string.gender_cannot_be_empty), flow.findViewById<TextView>(R.id.stepTitle).error)
        // The option is matched by its exact label; choose fails and lists the labels it found if
        // none matches.
        choose(flow, R.id.seekerGenders, "1 female, 1 male")
        flow.findViewById<EditText>(R.id.minAge).setText("17")
        flow.findViewById<EditText>(R.id.maxAge).setText("29")
        tap(flow, flow.getString(R.string.next))
        // A minimum age of 17 is refused with must_be_at_least 18, while the maximum of 29 is
        // kept.
        assertEquals(flow.getString(R.string.must_be_at_least, 18), flow.findViewById<EditText>(R.id.minAge).error)
        flow.findViewById<EditText>(R.id.minAge).setText("24")
        tap(flow, flow.getString(R.string.next))
        assertEquals(flow.getString(R.string.about_your_search), stepTitle(flow))
        // A weekly budget of 2600 is over the weekly limit, which the error shows as £2,500 per
        // week; 180 then passes.
        choose(flow, R.id.budgetPeriods, flow.getString(R.string.per_week))
        flow.findViewById<EditText>(R.id.budget).setText("2600")
        tap(flow, flow.getString(R.string.next))
        assertEquals(flow.getString(R.string.max_budget_is, flow.getString(R.string.amount_per_week, "£2,500")), flow.findViewById<EditText>(R.id.budget).error)
        flow.findViewById<EditText>(R.id.budget).setText("180")
        choose(flow, R.id.roomRequirements, flow.getString(R.string.searching_for_two_rooms))
        tap(flow, flow.getString(R.string.next))
        // Taps over any steps between the search and the flatmate preferences without filling
        // them.
        nextUntil(flow, R.string.flatmate_preferences)
        choose(flow, R.id.preferredGenders, flow.getString(R.string.females))
        flow.findViewById<EditText>(R.id.minAge).setText("20")
        tap(flow, flow.getString(R.string.next))
        nextUntil(flow, R.string.searching_in)
        tap(flow, flow.getString(R.string.next))
        // With no areas chosen, Next on the searching-in step puts the error on the chosen-areas
        // label.
        assertEquals(flow.getString(R.string.area_cant_be_empty), flow.findViewById<TextView>(R.id.chosenAreas).error)

        flow.findViewById<View>(R.id.chooseAreas).performClick()
        val started = shadowOf(flow).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(PlaceAdAreasActivity::class.java, started.intent).setup().get()
        // The picker shows one level at a time. Each click brings up the next level, whose rows
        // exist only after idling. The click on Headingley makes the final choice.
        listOf("Yorkshire", "Leeds", "Headingley").forEach { name ->
            PostAdvertActivityTest.idle()
            row(picker.window.decorView, name).performClick()
        }
        picker.findViewById<View>(R.id.btnNext).performClick()
        // The picker's result code and intent, read from its shadow, are fed back to the flow,
        // which then shows only the chosen district.
        shadowOf(flow).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        PostAdvertActivityTest.idle()
        assertEquals("Headingley", flow.findViewById<TextView>(R.id.chosenAreas).text.toString())
        nextUntil(flow, R.string.post_step_summary)
        writeSummary(flow, "Nurse looking for a room", "Quiet, tidy and works nights.")
        // Pending photos: a photo the busy server refuses waits in the pending photos sheet, whose retry uploads it.
        val picture = java.io.File(flow.cacheDir, "me.jpg").apply { writeBytes(ByteArray(1024) { it.toByte() }) }
        flow.findViewById<View>(R.id.addPhoto).performClick()
        val pick = shadowOf(flow).nextStartedActivityForResult
        shadowOf(flow).receiveResult(pick.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(picture)))
        PostAdvertActivityTest.idle()
        server.refusePhotoUploads(1)

        tap(flow, flow.getString(R.string.post_ad))
        val advertId = server.advertIdsOf("wes@test.example").single()
        // The advert itself is posted even though its only photo was refused.
        assertEquals(listOf<Map<String, String>>(), server.photosOf(advertId))
        // The nav host holds exactly one fragment, the confirmation, and the pending photos sheet
        // lives in that fragment's child manager.
        val confirmation = flow.supportFragmentManager.findFragmentById(R.id.postAdvertNavHostFragment)!!.childFragmentManager.fragments.single()
        val sheet = confirmation.childFragmentManager.findFragmentByTag("PendingPhotosBottomSheet") as PendingPhotosBottomSheet
        PostAdvertActivityTest.idle()
        row(sheet.requireView(), flow.getString(R.string.retry_upload)).performClick()
        // Idles up to 20 more seconds while the photo is still missing on the server or the sheet
        // is still shown; a successful retry is expected to close the sheet.
        repeat(20) { if (server.photosOf(advertId).isEmpty() || sheet.isAdded) PostAdvertActivityTest.idle() }
        // The photo was given no caption, so it posts an empty caption.
        assertEquals(listOf(mapOf("caption" to "", "sort_order" to "0", "size" to "1024")), server.photosOf(advertId))
        assertTrue(!sheet.isAdded)
        val posted = server.postedAdvert(advertId)
        assertEquals(listOf("Nurse looking for a room", "Quiet, tidy and works nights."), listOf(posted["ad_title"], posted["ad_text"]))
        assertEquals("placelisting", posted["function"])
        // watch carries the chosen district, and gl_id_selected carries the top-level region it
        // sits under.
        assertEquals(listOf(headingley, region), listOf(posted["watch"], posted["gl_id_selected"]))
        // 1 female, 1 male posts as FM, per week as pw, the two-room search as 2 rooms and Females
        // as F; the unset maximum preferred age posts 0 here, unlike the empty string in the
        // offered flow.
        assertEquals(listOf("FM", "24", "29", "180", "pw", "2 rooms", "F", "20", "0"),
            listOf("NumberAndSexOfSeekers", "min_age", "max_age", "combined_budget", "per", "RoomReq", "gender_req", "min_age_req", "max_age_req").map { posted[it] })

        // The flow gives way to the confirmation, and the advert is among the user's in My adverts.
        assertEquals(R.id.postAdvertConfirmationFragment, flow.findNavController(R.id.postAdvertNavHostFragment).currentDestination?.id)
        assertTrue(flow.getString(R.string.advert_posted) in PostAdvertActivityTest.toolbarTexts(flow))
        // Back from the confirmation closes the flow (it stayed on the confirmation).
        flow.onBackPressedDispatcher.onBackPressed()
        PostAdvertActivityTest.idle()
        assertTrue(flow.isFinishing)
        // A fresh main activity is started to reach My adverts through the same helper that
        // MyAdvertsTest uses.
        val main = Launcher.start()
        openMyAdverts(main)
        // Collects the text of every TextView under the list, one level of the view tree at a
        // time, until a level has no children.
        val list = { generateSequence(listOf<View>(main.findViewById(R.id.recyclerViewMyAdverts))) { level -> level.flatMap { (it as? ViewGroup)?.children.orEmpty() }.ifEmpty { null } }.flatten().filterIsInstance<TextView>().map { it.text.toString() }.toList() }
        // Allows up to five more seconds of idling for the list to load the new advert.
        repeat(5) { if ("Nurse looking for a room" !in list()) PostAdvertActivityTest.idle() }
        assertTrue(list().toString(), "Nurse looking for a room" in list())
    }

    /** The row of the areas picker's lists that shows [name]. */
    private fun row(view: View, name: String): View = when {
        // A matching TextView resolves to its nearest ancestor with a click listener, or itself;
        // hidden ViewGroups are not searched, so rows of picker levels no longer shown are
        // skipped, and runCatching lets a miss in one child give way to the next.
        view is TextView && view.text.toString() == name -> generateSequence<View>(view) { it.parent as? View }.first { it.hasOnClickListeners() }
        view is ViewGroup && view.isShown -> (0 until view.childCount).firstNotNullOfOrNull { runCatching { row(view.getChildAt(it), name) }.getOrNull() }
            ?: throw NoSuchElementException(name)
        else -> throw NoSuchElementException(name)
    }

    /** Chooses the button of the radio group [group] that reads [label]. */
    private fun choose(flow: PostAdvertActivity, group: Int, label: String) {
        val buttons = flow.findViewById<RadioGroup>(group)
        val all = (0 until buttons.childCount).map { buttons.getChildAt(it) as TextView }
        // When no button reads the label, error lists the labels the group has, so a wrong label
        // shows what was on screen.
        buttons.check(all.firstOrNull { it.text.toString() == label }?.id ?: error(all.map { it.text }.toString()))
    }

    /** Taps Next until the step titled [title] is on screen. */
    private fun nextUntil(flow: PostAdvertActivity, title: Int) {
        // Taps Next at most 12 times, and only while the title is not yet the target, so reaching
        // it early stops the tapping; the assertion fails if 12 taps were not enough or a step
        // refused to move on.
        repeat(12) { if (stepTitle(flow) != flow.getString(title)) tap(flow, flow.getString(R.string.next)) }
        assertEquals(flow.getString(title), stepTitle(flow))
    }

    /** Fills in the title and description step and moves on to the last step, the photos. */
    private fun writeSummary(flow: PostAdvertActivity, title: String, text: String) {
        flow.findViewById<EditText>(R.id.adTitle).setText(title)
        flow.findViewById<EditText>(R.id.adDescription).setText(text)
        tap(flow, flow.getString(R.string.next))
        // After the title and description, Next must land on the photos step.
        assertEquals(flow.getString(R.string.photos), stepTitle(flow))
    }
}
