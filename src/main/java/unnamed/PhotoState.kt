package unnamed

import com.ralletix.model.business.Picture
import java.io.Serializable

/** The photo of an advert draft: its address, the picture once loaded, and whether it is uploading. */
data class PhotoState(
    val url: String? = null,
    val picture: Picture? = null,
    val uploading: Boolean = false,
) : Serializable
