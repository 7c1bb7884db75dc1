/*
 * Shows a profile photo with a loading image, an upload progress bar and a delete button. Its two
 * setters switch which of these are visible.
 */
package com.ralletix.ui.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralletix.spareroomuk.R
import com.ralletix.spareroomuk.databinding.ProfilePhotoViewBinding
import unnamed.hide
import unnamed.hide as invisible
import unnamed.show

class ProfilePhotoView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyle: Int = DEFAULT_STYLE
) : ConstraintLayout(context, attrs, defStyle) {

	val binding: ProfilePhotoViewBinding

	init {
		inflate(context, R.layout.profile_photo_view, this)
		binding = ProfilePhotoViewBinding.bind(this)
	}

	/**
	 * Passing true clears the photo background and hides the loading image. Passing false sets the
	 * gallery_to_transparent background and shows the no-photo icon.
	 */
	fun setPlaceholderVisible(visible: Boolean) {
		binding.imgPhoto.setBackgroundResource(
			if (visible) Resources.ID_NULL else R.color.gallery_to_transparent
		)
		// Any running animation on the loading image is cleared in both branches before it is
		// hidden or given the icon.
		binding.imgLoadingPhoto.apply {
			if (visible) {
				clearAnimation()
				hide()
			} else {
				clearAnimation()
				setImageResource(R.drawable.ic_account_male_filled_no_photo)
				show()
			}
		}
	}

	/**
	 * While an upload is in progress the progress bar takes the delete button's place; this method
	 * never shows both.
	 */
	fun setUploadInProgress(inProgress: Boolean) {
		if (inProgress) {
			binding.progressBar.show()
			binding.btnDelete.invisible()
		} else {
			binding.progressBar.hide()
			binding.btnDelete.show()
		}
	}

	companion object {

		const val DEFAULT_STYLE = 0
	}
}
