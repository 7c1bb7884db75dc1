package unnamed

import android.widget.ImageView
import com.ralletix.ui.widget.BlogCardView

/** Ends the loading state of a blog card once its photo has loaded or failed. */
internal class ImageLoadCallback(private val card: BlogCardView, private val imageView: ImageView) {
    fun onLoaded(success: Boolean) {
        BlogCardView.applyPhotoState(card, success && imageView.drawable != null)
    }
}
