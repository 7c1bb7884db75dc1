package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class ImageCardViewHolder(
    val binding: ProfileApiAdapter,
    val imageLoader: DrawableImageLoader,
    onClickListener: View.OnClickListener
) :
    ViewHolderBase(binding.rootView as ConstraintLayout) {
    /**
     * The whole card root receives the click; child views share one listener.
     */
    init {
        binding.rootView.setOnClickListener(onClickListener)
    }
}
