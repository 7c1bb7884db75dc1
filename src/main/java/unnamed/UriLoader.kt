/*
 * Uploads the photo at the Uri, as a taken photo for label 0 and as a picked one otherwise.
 */
package unnamed

import android.net.Uri

class UriLoader(
    private val repository: FlowHandler,
    private val uri: Uri?,
    private val label: Int
) {
    suspend operator fun invoke(): Any? = when (label) {
        0 -> FlowHandler.uploadTakenPhoto(repository, uri!!)
        else -> FlowHandler.uploadPickedPhoto(repository, uri!!)
    }
}
