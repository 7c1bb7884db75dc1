/*
 * View holder that fills a user header binding from a UserData: the text views get the name,
 * country and description, and the avatar view is loaded through the shared image loader with the
 * URL, click listener and initials.
 */
package unnamed

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

internal class UserViewHolder(
    val binding: UserHeaderBinding,
    val imageLoader: DrawableImageLoader,
    val onClickListener: View.OnClickListener
) : ViewHolderBase(binding.root as ConstraintLayout) {
    /** Shows the user's name, country, description and avatar. */
    fun bind(user: UserData) {
        binding.txtTitle.text = user.name
        binding.txtCountry.text = user.country
        binding.txtDescription.text = user.description
        binding.circularAvatar.loadAvatar(imageLoader, null, user.avatarUrl, onClickListener, user.initials)
    }
}
