/*
 * Renders one photo card and can be rebound to another item by calling showPhoto again. showPhoto
 * gives a single click listener to the foreground image, caption button, reorder button and delete
 * button, clears the photo view through the loader and shows an animated loading icon on a grey
 * rounded background. When the loader's callback target fires, it hides the icon and, for real
 * photos only, switches to a white background. Each call sets the reorder and delete controls both
 * ways from the item's flags, so no state carries over between items.
 */
package com.ralletix.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.ralletix.spareroomuk.R

import unnamed.CallbackImageTarget
import unnamed.PhotoCardViewBinding
import unnamed.PhotoItem
import unnamed.PhotoLoader
import unnamed.ViewUtils

public class PhotoCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    /**
     * The layout is inflated with this view as its root, so its children attach here and the
     * binding reads them from this view.
     */
    val binding: PhotoCardViewBinding =
        PhotoCardViewBinding.bind(LayoutInflater.from(context).inflate(R.layout.photo_card_view, this))

    /**
     * Sets a click listener in the caption button.
     */
    private fun setBtnCaption(clickListener: View.OnClickListener) {
        binding.btnCaption.setOnClickListener(clickListener)
    }

    /**
     * Modifies the text for this caption.
     */
    private fun setTxtCaption(textCaption: String) {
        binding.txtCaption.text = textCaption
    }

    /**
     * Makes the photo card clickable through its foreground image.
     */
    private fun setUpForeground(clickListener: View.OnClickListener) {
        binding.imgForeground.setOnClickListener(clickListener)
    }

    /**
     * Shows a loading indicator while the photo is being loaded.
     */
    public fun showPhoto(
        photoItem: PhotoItem,
        clickListener: View.OnClickListener,
        imageLoader: PhotoLoader,
        fragment: Fragment,
        animation: Animation
    ) {
        // All interactive views share one listener, which must tell the clicked views apart
        // itself.
        setUpForeground(clickListener)
        setBackgroundResource(R.drawable.rounded_corner_grey_big)

        val url: String = photoItem.url
        val isPlaceholder: Boolean = photoItem.isPlaceholder

        // The photo view is cleared through the loader before the new request starts, which
        // matters when the card is shown again for a different item.
        imageLoader.clear(binding.imgPhoto)

        // setup photo view
        binding.imgPhoto.setBackgroundResource(R.color.gallery_to_transparent)
        // Placeholder items show a camera icon while loading; real photos show a person icon.
        binding.imgLoadingPhoto.setImageResource(
            if (isPlaceholder) R.drawable.ic_camera else R.drawable.ic_account_male_filled,
        )
        ViewUtils.show(binding.imgLoadingPhoto)
        // The animation is attached and started here, and the completion callback only hides the
        // icon.
        binding.imgLoadingPhoto.animation = animation
        animation.start()

        // display a photo
        imageLoader.load(
            url,
            binding.imgPhoto,
            CallbackImageTarget(binding.imgPhoto) {
                // Placeholders keep the grey rounded background after loading.
                if (!isPlaceholder) {
                    setBackgroundResource(R.drawable.round_rect_white)
                }
                ViewUtils.hide(binding.imgLoadingPhoto)
                binding.imgPhoto.setBackgroundResource(R.color.transparent)
            },
            fragment,
        )

        // set view props
        setTxtCaption(photoItem.caption)
        setBtnCaption(clickListener)

        val isReorderable: Boolean = photoItem.isReorderable
        binding.btnReorder.setOnClickListener(clickListener)
        binding.btnReorder.visibility = if (isReorderable) VISIBLE else GONE

        val isDeleting: Boolean = photoItem.isDeleting
        binding.btnDelete.setOnClickListener(clickListener)
        // While a delete runs, the button is made invisible rather than hidden and the progress
        // bar is shown; otherwise the two swap back.
        if (isDeleting) {
            ViewUtils.show(binding.progressBarDelete)
            ViewUtils.makeInvisible(binding.btnDelete)
        } else {
            ViewUtils.hide(binding.progressBarDelete)
            ViewUtils.show(binding.btnDelete)
        }
    }
}
