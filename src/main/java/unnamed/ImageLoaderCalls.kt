package unnamed

import android.widget.ImageView
import androidx.fragment.app.Fragment
import coil.dispose

/** Cancels any load into [imageView] and leaves it empty. */
fun DrawableImageLoader.clear(imageView: ImageView) {
    imageView.dispose()
    imageView.setImageDrawable(null)
}

/** Loads [url] into [imageView] and tells [callback] how it ended. */
internal fun DrawableImageLoader.load(url: String?, imageView: ImageView, callback: ImageLoadCallback, fragment: Fragment) {
    if (!fragment.isAdded) return
    enqueueInto(url, imageView, { callback.onLoaded(true) }, { callback.onLoaded(false) })
}
