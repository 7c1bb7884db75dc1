/*
 * Runs one of three gallery actions chosen by caseIndex: closing the gallery with the current
 * position, fetching a color, or applying a palette background once the view is attached.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo

import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.PictureGalleryFragment

class PictureGalleryAction(
    private val fragment: PictureGalleryFragment,
    private val caseIndex: Int

) : () -> Any {
    override fun invoke(): Any = when (caseIndex) {
        0 -> {
            val gallery = fragment

            val args = gallery.args
            val mgr = gallery.layoutManager
            val index = mgr.findFirstVisibleItemPosition()
            // With a video the returned position is shifted by one; for example, first visible
            // item 2 is returned as 3.
            val ri = if (args.hasVideo) index + 1 else index
            val result = Intent().apply {
                putExtra("position", ri)
            }

            // Portrait is locked before finishing; the activity then returns RESULT_OK with the
            // position extra.
            gallery.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            gallery.requireActivity().apply {
                setResult(Activity.RESULT_OK, result)
            }

            gallery.requireActivity().finish()
            false
        }

        1 -> fragment.getColor(R.color.mineshaft_to_swamp)

        else -> {
            val gallery = fragment
            if (gallery.isViewAttached()) {
                gallery.applyPaletteBackground()
            }
            Unit
        }
    }
}
