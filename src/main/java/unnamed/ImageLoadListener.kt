/*
 * Adapts Glide's RequestListener to two abstract callbacks a subclass implements for one image
 * view.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Tells an image view's owner when its Glide load succeeds or fails. */
abstract class ImageLoadListener(val imageView: ImageView) {

    abstract fun onLoadSuccess()

    abstract fun onLoadFailed(e: Exception, isFirstResource: Boolean)

    val requestListener: RequestListener<Drawable> = object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            // Glide may pass a null exception, so a generic GlideException replaces it and
            // subclasses always get one.
            this@ImageLoadListener.onLoadFailed(e ?: GlideException("Image load failed"), isFirstResource)
            // Returning false lets Glide go on to put the error drawable on the target itself.
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            onLoadSuccess()
            // Returning false lets Glide set the loaded resource on the target as usual.
            return false
        }
    }
}
