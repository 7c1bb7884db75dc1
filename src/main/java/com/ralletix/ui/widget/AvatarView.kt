package com.ralletix.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import unnamed.AvatarViewBinding
import unnamed.ImageLoader

/**
 * Lays out a circular avatar beside the name, description and extra info lines.
 */
internal class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    val binding = AvatarViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Sets the value for the extra info text view.
     *
     * @param extraInfo to assign.
     */
    private fun setExtraInfo(extraInfo: String) {
        binding.txtUserNameExtraData.text = extraInfo
        // Blank text collapses the row with GONE, so it takes no space in the layout.
        binding.txtUserNameExtraData.visibility =
            if (extraInfo.isNotBlank()) View.VISIBLE else View.GONE
    }

    /**
     * Sets the value for the Name header text view.
     *
     * @param fullName to assign.
     */
    private fun setName(fullName: String) {
        binding.txtUserName.text = fullName
    }

    /**
     * Sets the value for the user description.
     *
     * @param userDescription to assign.
     */
    private fun setUserDescription(userDescription: String) {
        binding.txtUserDescription.text = userDescription
        // Same blank rule as the extra info line: a blank description is removed from the layout.
        binding.txtUserDescription.visibility =
            if (userDescription.isNotBlank()) View.VISIBLE else View.GONE
    }

    /**
     * Binds all values and listeners.
     *
     * @param clickListener to assign.
     * @param imageLoader to load images in the view.
     * @param fragment whose lifecycle is used for loading images.
     * @param avatarUrl containing the url of the image to load.
     * @param fullName to assign.
     * @param initials to assign if Image is not loaded.
     * @param description to assign.
     * @param extraInfo to assign.
     */
    fun bind(
        clickListener: View.OnClickListener,
        imageLoader: ImageLoader,
        fragment: Fragment,
        avatarUrl: String,
        fullName: String,
        initials: String,
        description: String,
        extraInfo: String,
    ) {
        // Every field is set on each call, so a reused view keeps nothing from an earlier bind.
        setName(fullName)
        setExtraInfo(extraInfo)
        setUserDescription(description)
        // The initials are handed over together with the URL, for when no image is loaded.
        binding.circularAvatar.loadAvatar(imageLoader, fragment, avatarUrl, clickListener, initials)
    }
}
