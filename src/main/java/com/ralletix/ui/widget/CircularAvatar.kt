package com.ralletix.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.ralletix.spareroomuk.R
import unnamed.CircularAvatarBinding
import unnamed.DrawableResolver
import unnamed.ImageLoadListener
import unnamed.ImageLoader
import unnamed.clear
import unnamed.progressTracker
import unnamed.register
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import unnamed.color as getColor
import unnamed.gone
import unnamed.hide as invisible
import unnamed.show

/**
 * Displays a circular avatar image. It shows a progress bar while the image is loading,
 * and the initials when there is no image or it fails to load.
 */
class CircularAvatar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding: CircularAvatarBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Inflating with this view as parent attaches the layout's children directly, so the
        // layout root is expected to be a merge tag.
        binding = CircularAvatarBinding.inflate(inflater, this)

        // Indexes passed to the typed array follow the attribute order of the CircularAvatar
        // styleable; reordering that declaration changes which attribute each index reads.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CircularAvatar)

        val textSize = context.resources.getDimensionPixelSize(R.dimen.text_size)
        binding.txtInitials.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ta.getDimensionPixelSize(
                3,
                textSize
            ).toFloat()
        )
        binding.txtInitials.setTextColor(
            ta.getColor(
                2,
                getColor(R.color.grey_2)
            )
        )

        val defaultBackground = DrawableResolver.getDrawable(context, R.drawable.grey_circular_background)
        // A background set in XML replaces the grey circle; the ripple below is handled the same
        // way for the foreground view.
        background = ta.getDrawable(0) ?: defaultBackground
        val defaultRipple = DrawableResolver.getDrawable(context, R.drawable.circular_border_ripple_white)
        binding.imgAvatarForeground.background = ta.getDrawable(1) ?: defaultRipple
        // The typed array must be recycled after its last read and must not be touched afterwards.
        ta.recycle()
    }

    /**
     * Load the target avatar image from the given URL and display it in the view.
     *
     * @param imageLoader   Image loader for the URL
     * @param fragment      Fragment for which the image is loaded
     * @param avatarUrl     Avatar image URL
     */
    fun loadAvatar(
        imageLoader: ImageLoader,
        fragment: Fragment?,
        avatarUrl: String?,
        clickListener: OnClickListener?,
        initials: String,
        backgroundDrawable: Drawable? = null,
    ) {
        // Initials are set first so they are ready whether or not an image arrives.
        binding.txtInitials.text = initials

        binding.imgAvatarForeground.setOnClickListener(clickListener)
        // Clickability follows the listener, so passing null also removes the ripple's touch
        // feedback.
        binding.imgAvatarForeground.isClickable = clickListener != null

        // Clearing any earlier request first stops a slow load for a previous URL from landing on
        // this view when it is reused.
        imageLoader.clear(binding.imgAvatar)

        // A null drawable leaves the image empty until the load completes.
        binding.imgAvatar.setImageDrawable(backgroundDrawable)

        // Blank URLs skip loading entirely and show the initials with no progress bar.
        if (avatarUrl.isNullOrBlank()) {
            updateVisibility(false, true)
        } else {
            updateVisibility(true, false)

            val glideImageView = binding.imgAvatar
            val progressListener = object : ImageLoadListener(binding.imgAvatar) {

                override fun onLoadSuccess() {
                    updateVisibility(false, false)
                }

                override fun onLoadFailed(e: Exception, isFirstResource: Boolean) {
                    updateVisibility(false, true)
                }
            }.apply {
                // Progress for this URL is reported through the loader's shared tracker.
                register(imageLoader.progressTracker, avatarUrl)
            }

            // Tying the request to the fragment when one is given lets it follow that fragment's
            // lifecycle; otherwise it is scoped to the image view.
            val requests = if (fragment != null) Glide.with(fragment) else Glide.with(glideImageView)
            val requestOptions: RequestBuilder<Drawable> = requests
                .load(avatarUrl)
                .circleCrop()
                .listener(progressListener.requestListener)
                .transition(DrawableTransitionOptions.withCrossFade())

            requestOptions.into(glideImageView)
        }
    }

    /**
     * Update the progress bar and initials text views' visibility.
     *
     * @param isLoading Indicates if the view is in loading state or not.
     * @param loadingError Indicates if the initials are shown instead of an image.
     */
    private fun updateVisibility(isLoading: Boolean, loadingError: Boolean) {

        /* the progress bar is only shown while loading */
        if (isLoading) binding.avatarProgressBar.show() else binding.avatarProgressBar.gone()

        /* the initials are shown when there is no image to display */
        if (loadingError) binding.txtInitials.show() else binding.txtInitials.invisible()
    }
}
