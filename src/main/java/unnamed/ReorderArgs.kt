package unnamed

import com.ralletix.model.business.PendingPhoto
import java.io.Serializable

/** What the photo reorder sheet opens with: the advert ([title]) and its photos in their order. */
data class ReorderArgs(val title: String, val items: List<PendingPhoto>) : Serializable
