package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import com.ralletix.ui.screen.VideoViewerFragment

/** The video viewer's buttons: [kind] 0 records again (back to the camera), 1 returns the video to upload. */
internal class VideoViewerClickListener(val fragment: VideoViewerFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.findNavController().navigateUp()
            else -> {
                val activity = fragment.activity ?: return
                activity.setResult(Activity.RESULT_OK, Intent().setData(fragment.getVideoUri()))
                activity.finish()
            }
        }
    }
}
