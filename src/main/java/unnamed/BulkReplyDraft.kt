package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Whether a reply goes out automatically or to several users the user picked. */
sealed interface ReplyType : Serializable

/** A message template the user can reply with. */
data class ReplyTemplate(
    @Expose @SerializedName("id") val id: String,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("text") val text: String,
) : Serializable

/** The reply being written on the conversations options sheet. */
class BulkReplyDraft(
    val type: ReplyType,
    val recipients: List<String>,
    val templates: List<ReplyTemplate>,
) : Serializable {
    var selectedTemplate: ReplyTemplate? = templates.firstOrNull()
    var isSending: Boolean = false
    var deleteAfterSending: Boolean = false
}
