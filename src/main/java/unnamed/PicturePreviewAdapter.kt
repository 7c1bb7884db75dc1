package unnamed

import android.view.ViewGroup
import android.view.View
import android.view.animation.Animation
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.model.business.Picture

/**
 * Adapter to manage [Picture] items.
 *
 * @property imageLoader [DrawableImageLoader] to manage fetching of images.
 * @property animation [Animation] to apply to loading.
 * @property paletteHelper [PaletteCache] to grab palette for picture.
 */
class PicturePreviewAdapter(
    private val imageLoader: DrawableImageLoader,
    private val animation: Animation,
    private val paletteHelper: PaletteCache

) : BaseListAdapter<Picture, PicturePreviewViewHolder>(DIFF_CALLBACK) {

    private var hasVideo = false

    /** The id of the profile whose pictures are shown; the gallery opens with it. */
    var profileId: String? = null

    private var animateImages = true

    private lateinit var onImageLoaded: () -> Unit

    private lateinit var onClickListener: View.OnClickListener

    /**
     * Must be called before the first onCreateViewHolder, because the listener and callback are
     * lateinit and throw if read unset.
     */
    fun attachFragment(fragment: BaseFragment2, onClickListener: View.OnClickListener, onImageLoaded: () -> Unit) {
        context = fragment.requireContext()
        this.onImageLoaded = onImageLoaded
        this.onClickListener = onClickListener
    }

    override fun onBindViewHolder(viewHolder: PicturePreviewViewHolder, position: Int) {
        val picture = getItem(position)
        viewHolder.bind(picture)
    }

    /**
     * Called when RecyclerView needs a new [PicturePreviewViewHolder] of the given type to represent an item.
     *
     * @return A new ViewHolder that holds a View of the given view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicturePreviewViewHolder {
        // Not attached to the parent; RecyclerView adds the view itself.
        val binding = PictureItemPreviewBinding.inflate(layoutInflater, parent, false)

        // animateImages is read when the holder is created, so a later change reaches only holders
        // created after it.
        return PicturePreviewViewHolder(
            binding,
            onClickListener,
            imageLoader,
            animation,
            onImageLoaded,
            animateImages,
            paletteHelper
        )
    }

    /**
     * Replaces the contents of this adapter with [pictures].
     *
     * @param pictures Pictures to load into the adapter.
     * @param animateImages Whether to animate images.
     */
    fun submitPictures(pictures: List<Picture>?, animateImages: Boolean) {
        // Set before submitList so holders created for the new list use the new flag.
        this.animateImages = animateImages

        val anyPictureHasVideo = pictures?.any(Picture::isVideo)
        // A null list counts as having no video.
        this.hasVideo = anyPictureHasVideo ?: false

        // A null list clears the adapter.
        submitList(pictures, null)
    }

    val pictureCount: Int
        get() = differ.currentList.size

    /** With a video, it stands first: the photos' positions are one on from the gallery's. */
    val isReversed: Boolean
        get() = hasVideo

    fun getItemAt(position: Int): Picture? = differ.currentList.getOrNull(position) as Picture?

    private companion object {

        val DIFF_CALLBACK = ItemDiffCallback(23)
    }
}
