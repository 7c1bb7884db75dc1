package unnamed

/**
 * Data class for the PhotosUploaded event
 */
data class PhotosUploaded(
    val mainPhoto: Picture?
) : UploadEvent()
