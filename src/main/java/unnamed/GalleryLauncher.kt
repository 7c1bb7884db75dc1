package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ralletix.ui.screen.PictureGalleryActivity
import java.io.Serializable

/** Opens the full-screen picture gallery. */
object GalleryLauncher {
    /** On the gallery the screen's [args] describe. */
    fun start(fragment: Fragment, args: Serializable) {
        fragment.startActivity(Intent(fragment.requireContext(), PictureGalleryActivity::class.java).putExtras(bundleOf("args" to args)))
    }

    /** On the one picture at [url]. */
    fun start(context: Context, url: String) {
        val args = PictureGalleryArgs(arrayListOf<Any?>(url), 0, false)
        context.startActivity(Intent(context, PictureGalleryActivity::class.java).putExtras(bundleOf("args" to args)))
    }
}
