package unnamed

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ralletix.model.business.Picture
import com.ralletix.ui.screen.PictureGalleryActivity

/** Opens the full-screen picture gallery from a screen, for a result under [requestCode]. */
object PictureGalleryNavigator {
    @Suppress("DEPRECATION")
    fun open(
        fragment: Fragment,
        pictures: List<*>,
        position: Int,
        requestCode: Int,
        profileId: String?,
        hasVideo: Boolean,
    ) {
        val args = PictureGalleryArgs(ArrayList(pictures), position, hasVideo)
        val intent = Intent(fragment.requireContext(), PictureGalleryActivity::class.java)
            .putExtras(bundleOf("args" to args, "profileId" to profileId))
        fragment.startActivityForResult(intent, requestCode)
    }
}

/**
 * Opens the gallery on an advert's [pictures] at [position], for a result under [requestCode] (the position shown last);
 * [hasVideo] says the advert's video came first in the list the position was counted in.
 */
@Suppress("DEPRECATION")
fun PictureGalleryActivity.Companion.start(
    fragment: Fragment, pictures: List<Picture>, position: Int, requestCode: Int, hasVideo: Boolean, useDefaultIcon: Boolean,
) {
    val intent = Intent(fragment.requireContext(), PictureGalleryActivity::class.java)
        .putExtras(bundleOf("args" to PictureGalleryArgs(ArrayList(pictures), position, hasVideo, useDefaultIcon)))
    fragment.startActivityForResult(intent, requestCode)
}
