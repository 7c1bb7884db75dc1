package unnamed

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The cast throws if the layout root is not a ConstraintLayout.
 */
internal class UserViewHolder(
    val binding: UserHeaderBinding,
    val imageLoader: DrawableImageLoader,
    val onClickListener: View.OnClickListener
) : ViewHolderBase(binding.root as ConstraintLayout)
