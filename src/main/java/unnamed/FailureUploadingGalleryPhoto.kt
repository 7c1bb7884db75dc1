/*
 * The PictureUrlResult case for a gallery photo whose upload failed.
 */
package unnamed

import android.net.Uri

data class FailureUploadingGalleryPhoto(val throwable: Throwable, val fileUri: Uri) : PictureUrlResult()
