/*
 * Returns a suspend block that, when run, reads the Picture and loaded flag stored as tags on the
 * tapped view, then passes the video URL to ComponentDispatcher or finds the adapter position
 * through the fragment's layout manager to start PictureGalleryActivity.
 */
package unnamed

import android.view.View
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.AdvertDetailsFragment
import com.ralletix.ui.screen.PictureGalleryActivity
import kotlinx.coroutines.CoroutineScope
import com.ralletix.model.business.Picture

// Handles a tap on a picture: videos open their URL, loaded photos open the gallery.
fun PictureTapCoroutine(
    fragment: AdvertDetailsFragment,
    view: View?
): suspend CoroutineScope.() -> Unit = {
    val item = view!!.getTag(R.id.item_tag) as Picture
    if (item.isVideo) {
        val url = item.videoUrl
        // A video without a URL does nothing.
        if (url != null) {
            val activity = fragment.requireBaseActivity()
            ComponentDispatcher.openCustomTab(
                activity, url,
                CustomTabCallback(4), false
            )
        }
    } else if (view.getTag(R.id.loaded_tag) as Boolean) {
        val itemView = fragment.layoutManager.findContainingItemView(view)
        // A null result means the view is not inside an item of the layout manager, so nothing
        // opens.
        if (itemView != null) {
            var position = fragment.layoutManager.getPosition(itemView)
            val picture = fragment.picturesAdapter.getItem(position) as Picture?
            if (picture == null || !picture.cached) {
                if (fragment.picturesAdapter.isReversed) {
                    // In a reversed adapter the index drops by one, e.g. position 3 becomes 2.
                    position--
                }
                // The gallery gets only non-null, non-video items, while the position was taken
                // from the full adapter list.
                PictureGalleryActivity.start(
                    fragment,
                    fragment.picturesAdapter.currentList.filterNotNull()
                        .filter { !it.isVideo },
                    position,
                    3,
                    fragment.picturesAdapter.isReversed,
                    fragment.showCameraPlaceholder
                )
            }
        }
    }
}
