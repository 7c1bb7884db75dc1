/*
 * View holder rooted at the binding's first view, cast to ConstraintLayout. It keeps the loader,
 * animation, load callback, enabled flag and palette cache, and sets the click listener on the
 * binding's third view.
 */
package unnamed

import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout

internal class ImageViewHolder(
    val binding: AdvertDetails,
    onClickListener: View.OnClickListener,
    val imageLoader: DrawableImageLoader,
    val animation: Animation,
    val onImageLoaded: () -> Unit,
    val enabled: Boolean,
    val paletteHelper: PaletteCache
) : ViewHolderBase(binding.first as ConstraintLayout) {
    init {
        (binding.third as ImageView).setOnClickListener(onClickListener)
    }
}
