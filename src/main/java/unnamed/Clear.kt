package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Cancels the image view's pending load and frees what it holds. */
fun DrawableImageLoader.clear(view: ImageView) {
    Glide.with(view).clear(view)
}
