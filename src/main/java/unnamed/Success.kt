/*
 * Upload state for a finished photo upload; the main photo may be null.
 */
package unnamed

data class Success(
    val mainPhoto: Photo?
) : PhotoUploadState()
