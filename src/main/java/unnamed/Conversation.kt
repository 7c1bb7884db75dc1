/*
 * Maps a conversation response about an advert, parsed through Gson, into a RestResponse. The raw
 * fields stay nullable strings as they arrive, and the getters below turn them into usable values:
 * nulls become empty strings or an empty list, "1" flags become booleans, and status text becomes
 * isUnread or isDeleted. Notes, status and labels are mutable, so the getters that read them
 * follow later assignments.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Conversation(
    @Expose @SerializedName("success") val success: String?,
    @Expose @SerializedName("error") val errorMessageField: String?,
    @Expose @SerializedName("subject") val subject: String?,
    @Expose @SerializedName("advert_placed_by") val advertPlacedByField: String?,
    @Expose @SerializedName("ad_type") val advertType: String?,
    @Expose @SerializedName("advert_id") val advertIdField: String?,
    @Expose @SerializedName("conversation_note") var notes: String?,
    @Expose @SerializedName("conversation_with_is_verified") val isOtherUserVerifiedField: String?,
    @Expose @SerializedName("conversation_with_uuid") val otherUserUuid: String?,
    @Expose @SerializedName("conversation_with") val otherUserIdField: String?,
    @Expose @SerializedName("conversation_with_first_name") val otherUserFirstNamesField: String?,
    @Expose @SerializedName("conversation_with_last_name") val otherUserLastNameField: String?,
    @Expose @SerializedName("conversation_with_last_online_date_iso") val otherUserLastOnline: Jx2?,
    @Expose @SerializedName("conversation_with_profile_photo_url") val otherUseImageUrlField: String?,
    @Expose @SerializedName("conversation") val messagesField: List<Message2>?,
    @Expose @SerializedName("conversation_with_wanted_advert_count") val otherUserWantedAdvertCount: Int,
    @Expose @SerializedName("conversation_with_offered_advert_count") val otherUserOfferedAdvertCount: Int,
    @Expose @SerializedName("thread_status") var conversationStatus: String?,
    @Expose @SerializedName("labels") var labels: List<Label2>?,
    @Expose @SerializedName("session") override val session: Session?,
    @Expose @SerializedName("error_id") override val errorId: String?,
    @Expose @SerializedName("response_id") override val responseId: String?
) : RestResponse {
    // Only the exact string "1" counts as true, so null, "0" or "true" all give false.
    val isOtherUserVerified: Boolean get() = "1" == isOtherUserVerifiedField
    val isSuccess: Boolean get() = "1" == success
    // This is an exact, case-sensitive match on the mutable status, so "Unread" gives false.
    val isUnread: Boolean get() = "unread" == conversationStatus

    override fun hasErrors(): Boolean = hasCode600(this)

    val advertId: String get() = advertIdField ?: ""
    val advertPlacedBy: String get() = advertPlacedByField?: ""
    val errorMessage: String get() = errorMessageField?:""
    val responseIdOrEmpty: String get() = responseId?:""
    // Reads through messages, so CollectionUtils2.first gets an empty list rather than null.
    val firstMessage: Message2? get() = CollectionUtils2.first(messages)
    val messages: List<Message2> get() = messagesField ?: emptyList()
    val otherUserFirstName: String get() = otherUserFirstNamesField?:""
    val otherUserId: String get() = otherUserIdField?:""
    val otherUserImageUrl: String get() = DateFormatter.sanitize(otherUseImageUrlField)
    val otherUserLastName: String get() = otherUserLastNameField?:""
    // Both parts pass through the empty-string getters first, so a null advert id still joins as
    // empty.
    val conversationKey: String get() = StringUtils2.join(otherUserId, "_", advertId)

    // Unlike the status checks, this match ignores case, so "OFFERED" also counts.
    val isOffered: Boolean get() = StringExtensions.equalsIgnoreCase("offered", advertType)
    val isDeleted: Boolean get() = "deleted" == conversationStatus

    // The copy keeps every other field, including the current notes, status and labels, and leaves
    // the original object unchanged.
    fun withMessages(messages: ItemList): Conversation = copy(messagesField = messages)
}
