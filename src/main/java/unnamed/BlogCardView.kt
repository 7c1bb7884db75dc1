/*
 * Custom constraint layout that shows one blog card. The constructor inflates the card layout,
 * finds each required child view and keeps them in a PictureDao holder. bind fills the title,
 * subtitle and photo from a BlogItem. The photo goes through the image loader, whose callbacks
 * call setPhotoLoaded to settle the final look: a camera icon with the caller's animation shows
 * while a non-blank URL loads, and a no-photo icon shows on failure.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.animation.Animation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.ralletix.spareroomuk.R
import com.ralletix.ui.widget.TextView

class BlogCardView : ConstraintLayout {
    /**
     * Holder read by position and cast at each use: second is the foreground image, third the
     * loading placeholder, fourth the photo, fifth the subtitle and sixth the title, in the order
     * they are passed to the constructor.
     */
    private val binding: PictureDao

    /** Creates a new layout for blog cards */
    constructor(context: Context) : super(context, null, 0) {
        // Passing this as the root attaches the inflated children directly to this view, so the
        // lookups below can find them here.
        LayoutInflater.from(context).inflate(R.layout.blog_card_view, this)
        val rootView = this

        // Views
        var missingId = R.id.imgForeground
        // missingId is moved forward before each lookup, so if that lookup returns null, the
        // exception at the end names the view that was absent.
        val viewImgForeground = ViewLookup.findChildViewById(rootView, R.id.imgForeground) as ShapeableImageView?
        if (viewImgForeground != null) {
            missingId = R.id.imgLoadingPhoto
            val viewImgLoadingPhoto = ViewLookup.findChildViewById(rootView, R.id.imgLoadingPhoto) as ImageView?
            if (viewImgLoadingPhoto != null) {
                missingId = R.id.imgPhoto
                val viewImgPhoto = ViewLookup.findChildViewById(rootView, R.id.imgPhoto) as ShapeableImageView?
                if (viewImgPhoto != null) {
                    missingId = R.id.photoDivider
                    // The divider is only checked for presence; it is not stored in the holder.
                    if (ViewLookup.findChildViewById(rootView, R.id.photoDivider) != null) {
                        missingId = R.id.txtSubtitle
                        val viewTxtSubtitle = ViewLookup.findChildViewById(rootView, R.id.txtSubtitle) as TextView?
                        if (viewTxtSubtitle != null) {
                            missingId = R.id.txtTitle
                            val viewTxtTitle = ViewLookup.findChildViewById(rootView, R.id.txtTitle) as TextView?
                            if (viewTxtTitle != null) {
                                // Reached only when all six lookups succeed; the return skips the
                                // throw below.
                                binding = PictureDao(
                                        rootView,
                                        viewImgForeground,
                                        viewImgLoadingPhoto,
                                        viewImgPhoto,
                                        viewTxtSubtitle,
                                        viewTxtTitle,
                                        6
                                )
                                return
                            }
                        }
                    }
                }
            }
        }
        // For example, if imgPhoto is absent, missingId still holds R.id.imgPhoto and the message
        // gives that resource's name.
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The item is stored under item_tag on the clicked view, so one listener can tell which card
     * was tapped.
     */
    fun bind(
        blogItem: BlogItem,
        clickListener: BlogClickListener,
        imageLoader: DrawableImageLoader,
        animation: Animation
    ) {
        setUpTitle(blogItem.title)
        setUpSubtitle(blogItem.subtitle)
        val binding = binding
        (binding.second as ShapeableImageView).setTag(R.id.item_tag, blogItem)
        (binding.second as ShapeableImageView).setOnClickListener(clickListener)
        (binding.third as ImageView).run {
            // Resets the placeholder first, since a reused card may still be animating for a
            // previous item.
            clearAnimation()
            hide()
        }
        val url = blogItem.imageUrl
        // A blank or missing URL skips the camera placeholder, but the loader is still called with
        // it below.
        val hasImage = !url.isBlankText()
        val photo = binding.fourth as ShapeableImageView
        // The tinted background stays until setPhotoLoaded(true) clears it.
        photo.setBackgroundResource(R.color.gallery_to_transparent)
        if (hasImage) {
            (binding.third as ImageView).run {
                setImageResource(R.drawable.ic_camera)
                show()
                setAnimation(animation)
                animation.start()
            }
        }
        // The loader runs one of the two callbacks, and that call decides whether the card ends up
        // in the loaded or the failed state.
        imageLoader.enqueueInto(
                url,
                photo,
                { setPhotoLoaded(true) },
                { setPhotoLoaded(false) }
        )
    }

    private fun setUpTitle(title: String) {
        (binding.sixth as TextView).run {
            setText(title)
        }
    }

    /**
     * A blank or null subtitle hides the view instead of showing empty text.
     */
    private fun setUpSubtitle(text: String?) {
        if (!text.isBlankText()) {
            (binding.fifth as TextView).run {
                setText(text)
                show()
            }
        } else {
            (binding.fifth as TextView).run {
                hide()
            }
        }
    }

    /**
     * true clears the background and hides the placeholder. false keeps the tinted background and
     * replaces the camera icon with a still no-photo icon.
     */
    fun setPhotoLoaded(loaded: Boolean) {
        val binding = binding
        (binding.fourth as ShapeableImageView).setBackgroundResource(
                if (loaded) 0 else R.color.gallery_to_transparent
        )
        if (loaded) {
            (binding.third as ImageView).run {
                clearAnimation()
                hide()
            }
        } else {
            (binding.third as ImageView).run {
                clearAnimation()
                setImageResource(R.drawable.ic_no_photo)
                show()
            }
        }
    }
}
