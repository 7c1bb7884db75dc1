package unnamed

import android.widget.MediaController
import android.widget.VideoView
import androidx.fragment.app.Fragment

/** Anchors the media controller to the video view once the view is laid out. */
class MediaControllerAnchorAction(
    val videoView: VideoView,
    val mediaController: MediaController,
    val fragment: Fragment,
) : Runnable {
    override fun run() {
        if (fragment.view != null) {
            mediaController.setAnchorView(videoView)
        }
    }
}
