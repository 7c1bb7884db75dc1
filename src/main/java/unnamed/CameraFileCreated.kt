package unnamed

import android.net.Uri

/** A result carrying the [Uri] of a file created for the camera. */
data class CameraFileCreated(val uri: Uri) : PictureUrlResult()
