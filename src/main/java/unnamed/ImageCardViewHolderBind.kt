package unnamed

import com.ralletix.model.business.profile.ProfilePhoto

/** Shows the profile photo in the card's avatar. */
fun ImageCardViewHolder.bind(photo: ProfilePhoto) {
    binding.circularAvatar.loadAvatar(imageLoader, null, photo.url, null, "")
}
