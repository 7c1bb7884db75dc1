package unnamed

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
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
