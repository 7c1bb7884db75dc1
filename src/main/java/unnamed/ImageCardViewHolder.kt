/*
 * Keeps a photo binding and image loader for a list row and sends clicks anywhere on the row root
 * to the supplied listener; the binding root must be a ConstraintLayout or construction throws.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class ImageCardViewHolder(
    val binding: ProfilePhotoBinding,
    val imageLoader: DrawableImageLoader,
    onClickListener: View.OnClickListener
) :
    ViewHolderBase(binding.root as ConstraintLayout) {
    init {
        binding.root.setOnClickListener(onClickListener)
    }
}
