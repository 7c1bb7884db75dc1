package com.ralletix.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.ralletix.spareroomuk.R
import unnamed.BlogCardViewBinding
import unnamed.BlogItem
import unnamed.ImageLoadCallback
import unnamed.ImageLoader
import unnamed.clear
import unnamed.load
import unnamed.hide
import unnamed.show

internal class BlogCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    companion object {
        /**
         * Called once the photo load has finished, whether or not it produced a photo, to move the
         * card out of its loading state.
         */
        @JvmStatic
        fun applyPhotoState(view: BlogCardView, hasPhoto: Boolean) {
            // Clear animations
            view.binding.imgLoadingPhoto.clearAnimation()
            view.binding.imgLoadingPhoto.hide()

            // Set Image and Background
            view.binding.imgPhoto.setBackgroundResource(if (hasPhoto) 0 else R.color.white_four)
            // A photo gets the gradient overlay so the white text on top stays readable; without
            // one the plain selector is used.
            view.binding.imgForeground.foreground = if (hasPhoto)
                view.gradient else view.transparentSelector
            view.binding.imgNoPhoto.visibility = if (hasPhoto) View.GONE else View.VISIBLE

            // Set Elements state
            view.setUpBadge(hasPhoto)
            view.setTextState(view.binding.txtTitle, hasPhoto)
            view.setTextState(view.binding.txtSubtitle, hasPhoto)
        }
    }

    /**
     * Passing this as the parent attaches the inflated layout to this card straight away.
     */
    val binding: BlogCardViewBinding = BlogCardViewBinding
        .inflate(LayoutInflater.from(context), this)

    private val white by lazy { context.getColor(R.color.white) }

    private val whiteFour by lazy { context.getColor(R.color.white_four) }

    private val grey by lazy { context.getColor(R.color.grey) }

    /**
     * The drawables are loaded once on first use and kept for every later bind of this card.
     */
    private val gradient by lazy { context.getDrawable(R.drawable.image_gradient) }

    private val transparentSelector by lazy {
        context.getDrawable(R.drawable.view_transparent_selector)
    }

    /**
     * Binds all values and listeners.
     *
     * @param blogItem the [BlogItem] with the data to fill this [BlogCardView]
     * @param clickListener a [View.OnClickListener] that'll be executed when clicked.
     * @param imageLoader instance of ImageLoader for loading images
     * @param fragment instance of [Fragment]
     * @param animation the [Animation] shown while the photo is loading
     */
    fun bind(
        blogItem: BlogItem,
        clickListener: View.OnClickListener,
        imageLoader: ImageLoader,
        fragment: Fragment,
        animation: Animation,
    ) {
        // Set data to the views
        setUpStatusBadge(blogItem.status)
        setUpTitle(blogItem.title)
        setUpSubtitle(blogItem.subtitle)

        // Set click listener
        binding.imgForeground.setTag(R.id.item_tag, blogItem)
        binding.imgForeground.setOnClickListener(clickListener)

        // clear and start loading image
        imageLoader.clear(binding.imgPhoto)
        binding.imgLoadingPhoto.clearAnimation()
        binding.imgLoadingPhoto.hide()

        val hasPhoto = blogItem.photoUrl.isNotBlank()

        // Set Image and Background
        binding.imgNoPhoto.visibility = if (hasPhoto) View.GONE else View.VISIBLE
        // Every bind starts in the no-photo look; applyPhotoState switches to the photo look once
        // loading finishes.
        binding.imgPhoto.setBackgroundResource(R.color.white_four)
        binding.imgForeground.foreground = transparentSelector

        // With a blank URL nothing is loaded and the loading spinner stays hidden.
        if (hasPhoto) {
            binding.imgLoadingPhoto.show()
            binding.imgLoadingPhoto.animation = animation
            animation.start()
            imageLoader.load(
                blogItem.photoUrl,
                binding.imgPhoto,
                ImageLoadCallback(this, binding.imgPhoto),
                fragment,
            )
        }
    }

    /**
     * Sets up the correct background and text color for the Status badge.
     *
     * @param white [Boolean] indicating if the badge should have white text on a black background.
     * Otherwise, a grey style is applied.
     */
    private fun setUpBadge(white: Boolean) {
        binding.badge.apply {
            setBackgroundResource(if (white) R.drawable.rounded_corner_rect_black else R.drawable.rounded_corner_rect_grey)
            // The same flag picks both the background and the text tint, so the two always match.
            setTint(if (white) this@BlogCardView.white else whiteFour)
        }
    }

    /**
     * Sets up the correct data to the Status badge.
     *
     * @param status the String containing the Status.
     */
    private fun setUpStatusBadge(status: String) {
        // A blank status hides the badge entirely, leaving no empty chip.
        if (status.isNotBlank()) {
            binding.badge.binding.txtBadgeTitle.text = status
            setUpBadge(false)
            binding.badge.show()
        } else {
            binding.badge.hide()
        }
    }

    /**
     * Sets up the correct text to the [binding.txtSubtitle] view
     *
     * @param subtitle the String to set
     */
    private fun setUpSubtitle(subtitle: String) {
        if (subtitle.isNotBlank()) {
            binding.txtSubtitle.apply {
                text = subtitle
                setTextState(this, false)
                show()
            }
        } else {
            binding.txtSubtitle.hide()
        }
    }

    /**
     * Sets up the correct text to the [binding.txtTitle] view
     *
     * @param title the String to set.
     */
    private fun setUpTitle(title: String) {
        binding.txtTitle.text = title
        setTextState(binding.txtTitle, false)
    }

    /**
     * Sets up the correct text color to the given TextView.
     *
     * @param view TextView to configure.
     * @param white [Boolean] to indicate if the text should be white. Otherwise, grey is applied.
     */
    fun setTextState(
        view: TextView,
        white: Boolean,
    ) {
        view.setTextColor(if (white) this.white else grey)
    }
}
