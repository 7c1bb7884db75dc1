/*
 * setItems submits the pictures, and each bound page loads its large image. A successful load
 * hides the spinner, marks the Picture as loaded and builds its palette, keyed by uniqueId. Once
 * the palette is ready, the palette helper is handed the callback given to init. A failed load
 * only hides the spinner.
 */
package unnamed

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import com.ralletix.model.business.Picture
import javax.inject.Inject

/**
 * The full-screen pictures of the gallery, one a page; a video shows the play mark unless the
 * screen asks for no default icon. [init] must be called before the first page is made.
 */
class PicturesAdapter @Inject constructor(
    private val imageLoader: DrawableImageLoader,
    private val paletteHelper: PaletteCache,
) : BaseListAdapter<Picture, PicturesAdapter.PictureViewHolder>(ItemDiffCallback(23)) {

    /**
     * This is read only inside a successful bitmap load. If it is still unset then, it throws.
     */
    private lateinit var onImageLoaded: () -> Unit

    /**
     * Pages show the play mark until a setItems call turns this off.
     */
    private var useDefaultIcon = true

    fun init(fragment: BaseFragment2, onImageLoaded: () -> Unit) {
        context = fragment.requireContext()
        this.onImageLoaded = onImageLoaded
    }

    /**
     * Entries that are not a Picture are dropped, so a list of three holding one non-Picture gives
     * two pages, and positions counted in the input no longer match. The flag is set before
     * submitting, so pages bound from this list read it.
     */
    fun setItems(pictures: List<*>, useDefaultIcon: Boolean) {
        this.useDefaultIcon = useDefaultIcon
        submitList(pictures.filterIsInstance<Picture>(), null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder =
        PictureViewHolder(PictureItemPreviewBinding.inflate(layoutInflater, parent, false))

    override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class PictureViewHolder(val binding: PictureItemPreviewBinding) : ViewHolderBase(binding.root) {
        fun bind(picture: Picture) {
            // The play mark needs both a video and the default icon.
            binding.imgVideo.visibility = if (picture.isVideo && useDefaultIcon) View.VISIBLE else View.GONE
            binding.progressBar.visibility = View.VISIBLE
            imageLoader.enqueueInto(picture.largeUrl, binding.imgPicture, { drawable ->
                binding.progressBar.visibility = View.GONE
                // This sets the flag on the list's own Picture object, so any other holder of that
                // object sees it as loaded.
                picture.isLoaded = true
                (drawable as? BitmapDrawable)?.bitmap?.let { paletteHelper.generatePalette(picture.uniqueId, it, onImageLoaded) }
            }, { binding.progressBar.visibility = View.GONE }, 0)
        }
    }
}
