package unnamed

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.animation.Animation
import com.ralletix.model.business.Picture
import com.ralletix.spareroomuk.R

/** Shows one picture of an advert's gallery; a video shows the play mark over its picture. */
class PicturePreviewViewHolder(
    val binding: PictureItemPreviewBinding,
    private val onClickListener: View.OnClickListener,
    private val imageLoader: DrawableImageLoader,
    private val animation: Animation,
    private val onImageLoaded: () -> Unit,
    private val animateImages: Boolean,
    private val paletteHelper: PaletteCache
) : ViewHolderBase(binding.root) {

    fun bind(picture: Picture) {
        binding.root.setOnClickListener(onClickListener)
        // A tap reads the picture, and whether it has loaded, off the view.
        binding.root.setTag(R.id.item_tag, picture)
        binding.root.setTag(R.id.loaded_tag, picture.isLoaded)
        binding.imgVideo.visibility = if (picture.isVideo) View.VISIBLE else View.GONE
        binding.progressBar.visibility = View.VISIBLE
        imageLoader.enqueueInto(picture.largeUrl, binding.imgPicture, { drawable ->
            binding.progressBar.visibility = View.GONE
            picture.isLoaded = true
            binding.root.setTag(R.id.loaded_tag, true)
            (drawable as? BitmapDrawable)?.bitmap?.let { paletteHelper.generatePalette(picture.uniqueId, it, onImageLoaded) }
            if (animateImages) binding.imgPicture.startAnimation(animation)
        }, { binding.progressBar.visibility = View.GONE }, 0)
    }
}
