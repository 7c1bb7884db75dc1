/*
 * Tests the advert's own screen and its photos screen against the shared test server. openMyAdvert
 * signs in on a launched MainActivity, opens My adverts, clicks the only card and builds
 * MyAdActivity from the intent it started. It keeps main, started and screen so a test can later
 * hand the result back to the list. Gallery picks are answered with receiveResult on a file URI.
 * waitFor mixes real sleeps with fake looper time because requests finish on background threads.
 */
package com.ralletix.ui.screen

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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
import android.content.Intent
import android.net.Uri
import android.widget.ListView
import com.ralletix.ui.screen.legacy.ManagePhotosActivity
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * A card of "My adverts" opens the advert's own screen: its stats, and its actions reaching the server (Edit opens
 * the posting flow on it); back leaves it.
 * Its Photos button opens the advert's photos and video, added from the gallery and deleted.
 */
@RunWith(RobolectricTestRunner::class)
class MyAdTest : ServerTest() {

    /**
     * A getter, so each use reads the main looper's shadow afresh.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    /** Waits (the app's requests run on background threads) until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 50) {
            if (done()) return
            Thread.sleep(100)
            looper.idleFor(Duration.ofMillis(100))
        }
    }

    /**
     * These three are set only by openMyAdvert and are valid only after it has run in the same
     * test.
     */
    private lateinit var main: MainActivity
    private lateinit var started: android.content.Intent
    private lateinit var screen: org.robolectric.android.controller.ActivityController<MyAdActivity>

    /** Signs [email] in, opens "My adverts" and clicks the card of its one advert; returns the advert's screen. */
    private fun openMyAdvert(email: String): MyAdActivity {
        main = Launcher.start() as MainActivity
        // Signs in through the login service rather than the UI. The password must be the one each
        // test gave addAccount.
        AppModule.provideLoginService((main.application as ComponentHolder).generatedComponent() as AppModule).login(email, "s3cret!")
        looper.idleFor(Duration.ofSeconds(1))
        openMyAdverts(main)
        // A lambda, so the lookup is redone on each poll while the list's rows appear after
        // loading.
        val card = { main.findViewById<RecyclerView>(R.id.recyclerViewMyAdverts)?.findViewById<View>(R.id.imgForeground) }
        waitFor { card() != null }
        card()!!.performClick()
        looper.idle()
        // The card starts MyAdActivity for result; the intent is kept so the result can later be
        // sent back to main.
        started = shadowOf(main).nextStartedActivityForResult.intent
        screen = Robolectric.buildActivity(MyAdActivity::class.java, started).setup()
        return screen.get()
    }

    /**
     * Taps an action that asks for confirmation and presses the positive button of the latest
     * dialog; a dialog without that button makes this throw.
     */
    private fun confirm(activity: MyAdActivity, button: Int) {
        activity.findViewById<View>(button).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_bPositive).performClick()
    }

    @Test
    fun cardOpensTheAdvertWithItsStatsAndDeactivatesIt() {
        server.addAccount("ann@test.example", "s3cret!", "Ann", "Lee")
        val id = server.addMyAdvert("ann@test.example", "Bright room in Bath", "Live")
        // The stats are dated today in UTC so the today cells pick them up. 12 is the view count,
        // and the last two counts, 2 and 1, are expected to show as 3 contacts.
        server.addMyAdvertStats(id, LocalDate.now(ZoneOffset.UTC).toString(), 12, 2, 1)
        val activity = openMyAdvert("ann@test.example")

        val viewsToday = activity.findViewById<View>(R.id.fragment_my_ad_views_today).findViewById<TextView>(R.id.fragment_my_ad_stats_cell_tvCount)
        // The stats load asynchronously; the view count appearing is the sign they arrived.
        waitFor { viewsToday.text == "12" }
        assertEquals("12", viewsToday.text)
        assertEquals("3", activity.findViewById<View>(R.id.fragment_my_ad_contacts_today).findViewById<TextView>(R.id.fragment_my_ad_stats_cell_tvCount).text)
        assertEquals(activity.getString(R.string.active), activity.statusText.text)

        // Edit opens the post-ad steps on this advert, preview its page, share the share sheet with its link.
        activity.findViewById<View>(R.id.fragment_my_ad_upgrade).performClick()
        // The advert travels as EditAdvertArgs holding an OfferedAdvert whose id must be this
        // advert's.
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(PostAdvertActivity::class.java.name, edit.component!!.className)
        assertEquals(id, ((edit.getSerializableExtra("args") as EditAdvertArgs).advert as OfferedAdvert).advertId)
        // The flow opens on the offered room's first step (it took only a new advert's arguments, and stopped).
        val flow = Robolectric.buildActivity(PostAdvertActivity::class.java, edit).setup().get()
        // Lets the flow's posted steps run before its step title is read.
        looper.idle()
        assertEquals(flow.getString(R.string.post_step_property), PostAdvertActivityTest.stepTitle(flow))
        activity.findViewById<View>(R.id.preview).performClick()
        assertEquals(id, (shadowOf(activity).nextStartedActivity.getSerializableExtra("args") as AdvertArgs).advertId)
        activity.findViewById<View>(R.id.btnShare).performClick()
        // Share goes through a chooser; the real share intent is its EXTRA_INTENT, whose text must
        // end with the advert's id.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.endsWith("/$id"))

        confirm(activity, R.id.fragment_my_ad_deactivate)
        // Polls until both the server and the status text have changed; either alone is not
        // enough.
        waitFor { server.myAdvertStatus(id) == "Deactivated" && activity.statusText.text == activity.getString(R.string.deactivated) }
        assertEquals("Deactivated", server.myAdvertStatus(id))
        assertEquals(activity.getString(R.string.deactivated), activity.statusText.text)
        // Once deactivated, the share action is hidden.
        assertEquals(View.GONE, activity.shareView.visibility)

        // Back in the list, the advert is listed as deactivated; the screen left is destroyed (Hilt's retained lifecycle
        // ends with it; it stopped there).
        activity.finish()
        // The result code is read before destroy, since it is what main receives next.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        screen.pause().stop().destroy()
        // The list is expected to show the new status only after this result reaches main.
        shadowOf(main).receiveResult(started, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        // Walks the list breadth first. Each level is every child of the previous level's view
        // groups, and the walk stops when a level is empty, so TextViews at any depth are
        // collected.
        val texts = {
            generateSequence(listOf<View>(main.findViewById<RecyclerView>(R.id.recyclerViewMyAdverts))) { level ->
                level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
            }.flatten().filterIsInstance<TextView>().map { it.text.toString() }.toList()
        }
        waitFor { activity.getString(R.string.deactivated) in texts() }
        // Active must be gone as well, so a row that kept its old status fails.
        assertTrue(texts().toString(), activity.getString(R.string.deactivated) in texts() && activity.getString(R.string.active) !in texts())
    }

    /** Presses the advert's Photos button (once its stats have come) and opens the screen it starts. */
    private fun openPhotos(activity: MyAdActivity): ManagePhotosActivity {
        // The Photos button only gets its listener once the stats have come, so the listener is
        // the signal to click.
        waitFor { activity.photosView.hasOnClickListeners() }
        activity.photosView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        return Robolectric.buildActivity(ManagePhotosActivity::class.java, intent).setup().get()
    }

    /** Picks [file] in the gallery the screen's Add button (or its empty view's button) offers, from the source dialog's [option]. */
    private fun pickFromGallery(photos: ManagePhotosActivity, option: Int, file: File) {
        // When the Add button is hidden, for example with no photos, the empty view's button is
        // used instead.
        val add = photos.addPictureButton.takeIf { it.isShown } ?: photos.errorView.findViewById(R.id.txtErrorButton)
        add.performClick()
        // option chooses the photo or the video gallery entry of the source dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(option).performClick()
        val pick = shadowOf(photos).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // The gallery's answer is given as the file's URI with RESULT_OK.
        shadowOf(photos).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** Selects the list's row [row] in delete mode and deletes it. */
    private fun deleteRow(photos: ManagePhotosActivity, row: Int) {
        // Delete in the menu enters delete mode; the row tap that follows selects it.
        shadowOf(photos).clickMenuItem(R.id.menu_item_delete)
        looper.idle()
        photos.listView.getChildAt(row).performClick()
        // The delete mode's bar shows its own Delete button.
        generateSequence(listOf(photos.window.decorView)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<androidx.appcompat.view.menu.ActionMenuItemView>()
            .first { it.isShown && it.itemData.itemId == R.id.menu_item_delete }.performClick()
    }

    /**
     * The action bar title is where the screen shows its photo and video counts.
     */
    private fun title(photos: ManagePhotosActivity) = photos.supportActionBar!!.title.toString()

    @Test
    fun photosAreAddedFromTheGalleryAndDeleted() {
        server.addAccount("cat@test.example", "s3cret!", "Cat", "Moss")
        val id = server.addMyAdvert("cat@test.example", "Attic room in York", "Live")
        server.addMyAdvertPhoto(id, "Kitchen")
        val photos = openPhotos(openMyAdvert("cat@test.example"))
        waitFor { title(photos) == "1 photo, 0 videos" }
        assertEquals("1 photo, 0 videos", title(photos))

        // An 8 by 6 PNG is written to the cache so the screen has a real image file to read and
        // upload.
        val image = File(photos.cacheDir, "room.png").also { ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", it) }
        pickFromGallery(photos, R.id.dialog_tvPhotoGallery, image)
        waitFor { title(photos) == "2 photos, 0 videos" }
        // The uploaded photo has no caption, so the server lists it as an empty string after
        // Kitchen.
        assertEquals(listOf("Kitchen", ""), server.myAdvertPhotos(id))
        assertEquals("2 photos, 0 videos", title(photos))

        // Row 0 is Kitchen, so only the uploaded photo should remain.
        deleteRow(photos, 0)
        waitFor { title(photos) == "1 photo, 0 videos" }
        assertEquals(listOf(""), server.myAdvertPhotos(id))
        assertEquals("1 photo, 0 videos", title(photos))
    }

    @Test
    fun aVideoIsPickedUploadedAndDeleted() {
        server.addAccount("dot@test.example", "s3cret!", "Dot", "Hale")
        val id = server.addMyAdvert("dot@test.example", "Flat share in Leeds", "Live")
        val photos = openPhotos(openMyAdvert("dot@test.example"))
        // With no photos or videos, the empty view shows.
        waitFor { photos.errorView.isShown }
        assertTrue(photos.errorView.isShown)

        // Picking a file stands in for recording: the device's media player is told how long it plays.
        val video = File(photos.cacheDir, "tour.mp4").also { it.writeBytes(ByteArray(2048) { i -> i.toByte() }) }
        // The shadow player reports only what is registered for a data source. The file's URI is
        // therefore registered with a 60 000 ms duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(photos, Uri.fromFile(video)), ShadowMediaPlayer.MediaInfo(60_000, 0))
        pickFromGallery(photos, R.id.dialog_tvVideoGallery, video)
        // The server lists a newly uploaded video as Pending, and the row must show that status.
        waitFor { "Pending" in texts(photos.listView) }
        assertEquals(listOf("Pending"), server.myAdvertVideos(id))
        assertEquals("0 photos, 1 video", title(photos))
        assertTrue(texts(photos.listView).toString(), "Pending" in texts(photos.listView))

        deleteRow(photos, 0)
        waitFor { photos.errorView.isShown }
        assertEquals(listOf<String>(), server.myAdvertVideos(id))
        assertTrue(photos.errorView.isShown)
    }

    @Test
    fun aFailedVideoUploadIsCountedOnceWhenAPhotoIsAdded() {
        server.addAccount("eve@test.example", "s3cret!", "Eve", "Cole")
        val id = server.addMyAdvert("eve@test.example", "Loft room in Hove", "Live")
        val photos = openPhotos(openMyAdvert("eve@test.example"))
        waitFor { photos.errorView.isShown }

        // The player reads the picked video, but its file is gone when it is sent: the upload fails.
        val video = File(photos.cacheDir, "gone.mp4")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(photos, Uri.fromFile(video)), ShadowMediaPlayer.MediaInfo(60_000, 0))
        pickFromGallery(photos, R.id.dialog_tvVideoGallery, video)
        // The failed video still counts in the title.
        waitFor { title(photos) == "0 photos, 1 video" }
        assertEquals("0 photos, 1 video", title(photos))

        val image = File(photos.cacheDir, "room.png").also { ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", it) }
        pickFromGallery(photos, R.id.dialog_tvPhotoGallery, image)
        // Waits only on the photo count; the assertion below then requires the video to still
        // count once, not twice.
        waitFor { title(photos).startsWith("1 photo,") }
        assertEquals(listOf(""), server.myAdvertPhotos(id))
        assertEquals("1 photo, 1 video", title(photos))
    }

    @Test
    fun renewingAnAdvertThatIsNotDueShowsTheServersMessage() {
        server.addAccount("bob@test.example", "s3cret!", "Bob", "Ray")
        val id = server.addMyAdvert("bob@test.example", "Box room in Hull", "Live")
        server.setMyAdvertLastRenewed(id, 2)
        val activity = openMyAdvert("bob@test.example")
        // The renew button gets its listener once the advert has loaded.
        waitFor { activity.findViewById<View>(R.id.fragment_my_ad_renew).hasOnClickListeners() }

        confirm(activity, R.id.fragment_my_ad_renew)
        var dialog: Dialog? = null
        // Polls for a dialog without the confirm button, which is the server's answer and not the
        // confirmation opened by confirm.
        waitFor { dialog = ShadowDialog.getLatestDialog().takeIf { it.findViewById<View>(R.id.dialog_bPositive) == null }; dialog != null }
        assertNotNull(dialog)
        assertEquals("Your advert can be renewed once every 7 days", (dialog as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The refused renewal leaves the advert live on the server.
        assertEquals("Live", server.myAdvertStatus(id))
    }
}
