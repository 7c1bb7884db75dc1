/*
 * Serializable draft state for an upload, holding the chosen photos, files and pending
 * attachments. addAttachment appends a new attachment numbered one past the current count.
 * getSelectedAttachments returns only the local attachments, and renumberAttachments rewrites
 * sortOrder as 1..n in list order.
 */
package unnamed

import java.io.Serializable
import com.ralletix.model.business.PendingPhoto

class ImageUploadRequest(
    val from: ThreadKey,
    val type: DraftType,
    val listingId: Int?,
    val subject: String?,
    val shared: Boolean
) : Serializable {

    val caller = ThreadKey()
    var pendingPath: String? = null
    val photos = ArrayList<EditImages.LocalPhoto>()
    val files = ArrayList<EditImages.FileItem>()
    val attachments = ArrayList<PendingPhoto>()

    fun addAttachment(filePath: String): String {
        val id = IdGenerator.newId()
        // With two attachments present, the new one is numbered 3; removals leave gaps until
        // renumberAttachments runs.
        val local = PendingPhoto((attachments.size + 1), id, filePath)
        attachments.add(local)
        return local.id
    }

    fun getSelectedAttachments(): ArrayList<PendingPhoto> {
        val selected = ArrayList<PendingPhoto>()

        for (attachment in attachments) {
            if (attachment.isLocal) {
                selected.add(attachment)
            }
        }
        return selected
    }

    fun renumberAttachments() {
        // The counter starts at 1, so a list left as [1, 3] after a removal becomes [1, 2].
        var i = 1

        attachments.forEach { photo ->
            photo.sortOrder = i++
        }
    }
}
