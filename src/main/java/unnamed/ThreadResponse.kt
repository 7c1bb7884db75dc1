package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One message thread as get_thread on mythreads_beta.pl answers it: the other user, the advert and the messages. */
class ThreadResponse(
    @Expose @SerializedName("subject") val subject: String?,
    @Expose @SerializedName("advert_id") val advertId: String?,
    @Expose @SerializedName("advert_placed_by") val advertPlacedBy: String?,
    @Expose @SerializedName("conversation_with") val otherUserId: String? = null,
    @Expose @SerializedName("conversation_with_first_name") val otherUserFirstNames: String?,
    @Expose @SerializedName("conversation_with_last_name") val otherUserLastName: String?,
    @Expose @SerializedName("conversation") val messages: List<Message2>?,
    @Expose @SerializedName("conversation_note") val notes: String? = null,
)
