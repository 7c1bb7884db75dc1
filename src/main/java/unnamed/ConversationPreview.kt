/*
 * Holds the summary of one message thread as Gson reads it from snake_case JSON keys, with every
 * field marked for exposure and kept private. The getters turn absent strings into empty strings,
 * absent labels into an empty list and integer flags into booleans, so callers see null only for
 * the uuid and the two timestamps. The direction, response type and status strings combine into
 * derived checks such as the auto-reply and unread states. Equality, hashing and the string form
 * work on the raw stored fields, not on the normalised getter results.
 */
package unnamed

import kotlin.Int
import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Implements Identifiable by using the thread id as the identity, so two previews of the same
 * thread share an id even when their other fields differ.
 */
class ConversationPreview : Identifiable {
    @Exposed
    @JsonKey("thread_id")
    private var threadIdField: String? = null

    @Exposed
    @JsonKey("advert_id")
    private var advertIdField: String? = null

    @Exposed
    @JsonKey("conversation_with")
    private var otherUserIdField: String? = null

    @Exposed
    @JsonKey("conversation_with_uuid")
    private var otherUserUuId: String? = null

    /**
     * Read as a flag: only the value 1 counts as verified in isOtherUserVerified, and 0, null or
     * any other number means not verified.
     */
    @Exposed
    @JsonKey("conversation_with_is_verified")
    private var otherUserVerifiedField: Int? = null

    @Exposed
    @JsonKey("conversation_with_first_name")
    private var otherUserNameField: String? = null

    @Exposed
    @JsonKey("conversation_with_last_name")
    private var otherUserLastNameField: String? = null

    @Exposed
    @JsonKey("conversation_with_profile_photo_url")
    private var otherUserAvatarUrlField: String? = null

    /**
     * Compared case-sensitively with "out" and "in"; any other value, including null, makes both
     * isOutgoing and isAutoReplyIncoming false.
     */
    @Exposed
    @JsonKey("direction")
    private var direction: String? = null

    @Exposed
    @JsonKey("snippet_long")
    private var snippetField: String? = null

    @Exposed
    @JsonKey("subject")
    private var advertTitleField: String? = null

    @Exposed
    @JsonKey("thread_status")
    private var conversationStatusField: String? = null

    @Exposed
    @JsonKey("date_sent_iso")
    private var dateSent: Clock? = null

    @Exposed
    @JsonKey("date_sent_last_incoming")
    private var dateLastIncoming: Clock? = null

    /**
     * The only non-nullable field; it starts as an empty string, so its getter returns it without
     * a fallback.
     */
    @Exposed
    @JsonKey("most_recent_message_id")
    private var lastMessageId: String = ""

    /**
     * Matched by a case-insensitive "auto-" prefix in the two auto-reply checks.
     */
    @Exposed
    @JsonKey("response_type")
    private var responseType: String? = null

    @Exposed
    @JsonKey("is_unreplied_enquiry")
    private var hasOnlyIncomingMessages: Int? = null

    @Exposed
    @JsonKey("labels")
    private var labelsField: List<Label2>? = null

    /**
     * Returns "" when the thread id is absent, so several previews that lack one share the same
     * id.
     */
    override fun getId(): String {
        return getThreadId()
    }

    fun getAdvertId(): String {
        return advertIdField ?: ""
    }

    fun getAdvertTitle(): String {
        return advertTitleField ?: ""
    }

    fun getOtherUserId(): String {
        return otherUserIdField ?: ""
    }

    fun getOtherUserName(): String {
        return otherUserNameField ?: ""
    }

    fun getOtherUserLastName(): String {
        return otherUserLastNameField ?: ""
    }

    fun getOtherUserAvatarUrl(): String {
        // Unlike the other string getters, this passes the raw value, null included, to
        // TextUtil.normalizeUrl instead of applying an empty-string fallback here.
        return TextUtil.normalizeUrl(otherUserAvatarUrlField)
    }

    fun getSnippet(): String {
        // A null snippet yields "" without calling TextUtil.formatText, so only text that is
        // present gets formatted.
        return snippetField?.let { TextUtil.formatText(it) } ?: ""
    }

    fun getThreadId(): String {
        return threadIdField ?: ""
    }

    fun isAutoReplySent(): Boolean {
        // The elvis operator binds tighter than &&, so a null response type becomes false before
        // the direction test; for example, "AUTO-reply" with direction "out" gives true, while the
        // same type with direction "in" gives false.
        return responseType?.startsWith("auto-", true) ?: false && isOutgoing()
    }

    fun isAutoReplyIncoming(): Boolean {
        // The incoming counterpart of isAutoReplySent; isUnrepliedEnquiry uses it to leave such
        // threads out.
        return responseType?.startsWith("auto-", true) ?: false && direction == "in"
    }

    fun isOutgoing(): Boolean {
        return "out" == direction
    }

    fun isOtherUserVerified(): Boolean {
        return otherUserVerifiedField == 1
    }

    fun isUnread(): Boolean {
        // Only the exact lowercase status "unread" counts, so null or "Unread" reads as not
        // unread.
        return "unread" == conversationStatusField
    }

    // True when the server flags the thread as unreplied (value 1) and it is not an incoming auto-reply.
    fun isUnrepliedEnquiry(): Boolean {
        // Null and every value other than 1 make this false, so an absent flag is treated the same
        // as 0.
        return this.hasOnlyIncomingMessages == 1 && !this.isAutoReplyIncoming()
    }

    /**
     * Left nullable with no empty-string fallback, unlike the other user identifiers.
     */
    fun getOtherUserUuid(): String? {
        return otherUserUuId
    }

    fun getDateSent(): Clock? {
        return dateSent
    }

    fun getDateLastIncoming(): Clock? {
        return dateLastIncoming
    }

    fun getLabels(): List<Label2> {
        // Returns an empty list when no labels were sent, so callers can iterate without a null
        // check.
        return labelsField ?: emptyList()
    }

    fun getLastMessageId(): String {
        return lastMessageId
    }

    /**
     * Compares the stored fields directly, so a null advert id and an empty one are unequal even
     * though getAdvertId returns "" for both.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationPreview) return false
        if (threadIdField != other.threadIdField) return false
        if (advertIdField != other.advertIdField) return false
        if (otherUserIdField != other.otherUserIdField) return false
        if (otherUserUuId != other.otherUserUuId) return false
        if (otherUserVerifiedField != other.otherUserVerifiedField) return false
        if (otherUserNameField != other.otherUserNameField) return false
        if (otherUserLastNameField != other.otherUserLastNameField) return false
        if (otherUserAvatarUrlField != other.otherUserAvatarUrlField) return false
        if (direction != other.direction) return false
        if (snippetField != other.snippetField) return false
        if (advertTitleField != other.advertTitleField) return false
        if (conversationStatusField != other.conversationStatusField) return false
        if (dateSent != other.dateSent) return false
        if (dateLastIncoming != other.dateLastIncoming) return false
        if (lastMessageId != other.lastMessageId) return false
        if (responseType != other.responseType) return false
        if (hasOnlyIncomingMessages != other.hasOnlyIncomingMessages) return false
        if (labelsField != other.labelsField) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the same fields that equals checks, in the same order, multiplying by 31 and
        // using 0 for each null, and Int overflow simply wraps; a field added to or removed from
        // one method must change in the other too.
        var result = threadIdField?.hashCode() ?: 0
        result = result * 31 + (advertIdField?.hashCode() ?: 0)
        result = result * 31 + (otherUserIdField?.hashCode() ?: 0)
        result = result * 31 + (otherUserUuId?.hashCode() ?: 0)
        result = result * 31 + (otherUserVerifiedField?.hashCode() ?: 0)
        result = result * 31 + (otherUserNameField?.hashCode() ?: 0)
        result = result * 31 + (otherUserLastNameField?.hashCode() ?: 0)
        result = result * 31 + (otherUserAvatarUrlField?.hashCode() ?: 0)
        result = result * 31 + (direction?.hashCode() ?: 0)
        result = result * 31 + (snippetField?.hashCode() ?: 0)
        result = result * 31 + (advertTitleField?.hashCode() ?: 0)
        result = result * 31 + (conversationStatusField?.hashCode() ?: 0)
        result = result * 31 + (dateSent?.hashCode() ?: 0)
        result = result * 31 + (dateLastIncoming?.hashCode() ?: 0)
        result = result * 31 + lastMessageId.hashCode()
        result = result * 31 + (responseType?.hashCode() ?: 0)
        result = result * 31 + (hasOnlyIncomingMessages?.hashCode() ?: 0)
        result = result * 31 + (labelsField?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints the raw field values, with nulls shown as "null", not the getter results.
        return "ConversationPreview(threadIdField=$threadIdField, advertIdField=$advertIdField, otherUserIdField=$otherUserIdField, otherUserUuId=$otherUserUuId, otherUserVerifiedField=$otherUserVerifiedField, otherUserNameField=$otherUserNameField, otherUserLastNameField=$otherUserLastNameField, otherUserAvatarUrlField=$otherUserAvatarUrlField, direction=$direction, snippetField=$snippetField, advertTitleField=$advertTitleField, conversationStatusField=$conversationStatusField, dateSent=$dateSent, dateLastIncoming=$dateLastIncoming, lastMessageId=$lastMessageId, responseType=$responseType, hasOnlyIncomingMessages=$hasOnlyIncomingMessages, labelsField=$labelsField)"
    }
}
