package unnamed

import com.ralletix.model.business.Picture

/**
 * Data class for the PhotosUploaded event
 */
data class PhotosUploaded(
    val mainPhoto: Picture?
) : PhotoUploadState()
