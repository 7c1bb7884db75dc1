/*
 * Models one conversation message. Gson reads it through the nine fields that carry both @Expose
 * and a @SerializedName key, while idAfterSplitting has neither annotation. Callers read the
 * private fields through getters, and several getters turn raw strings into booleans: the
 * direction strings "in" and "out", a response-type prefix, and the delivery-status values.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as ApiField
import java.io.Serializable

/**
 * Single message in a conversation.
 *
 * Parts of a split message carry their own id in [idAfterSplitting]; [id] stays the original one.
 */
data class Message2(
    val idAfterSplitting: String?,

    @field:Expose
    @field:ApiField("message_id")
    private val id: String,

    @field:Expose
    @field:ApiField("message_plaintext")
    private val messageField: String?,

    @field:Expose
    @field:ApiField("direction")
    private val direction: String?,

    @field:Expose
    @field:ApiField("response_type")
    private val responseType: String?,

    @field:Expose
    @field:ApiField("advert_id")
    private val advertId: String?,

    @field:Expose
    @field:ApiField("user_id_from")
    private val userId: String?,

    @field:Expose
    @field:ApiField("user_from_uuid")
    private val userUuid: String?,

    @field:Expose
    @field:ApiField("date_of_contact_iso")
    private val dateOfContact: IsoDateTime?,

    @field:Expose
    @field:ApiField("delivery_status_extended")
    private val viewStatus: String?,
) : Serializable {

    fun getDateOfContact(): IsoDateTime? = dateOfContact

    fun getId(): String = id

    /**
     * Returns idAfterSplitting when it is set; when it is null, the original id is returned.
     */
    fun getDisplayId(): String = idAfterSplitting ?: id

    /**
     * The match is exact and case-sensitive, so a null direction or any other value makes both
     * isIncoming and isOutgoing false.
     */
    fun isIncoming(): Boolean = "in" == direction

    /**
     * A null message text comes back as an empty string, so callers never receive null.
     */
    fun getMessageText(): String = messageField.orEmpty()

    fun isOutgoing(): Boolean = "out" == direction

    fun getUserId(): String? = userId

    fun getUserUuid(): String? = userUuid

    fun isAutoResponse(): Boolean {
        // The prefix match ignores case, so "AUTO-reply" counts as automatic. The null check comes
        // first because startsWith needs a non-null receiver.
        return responseType != null && responseType.startsWith("auto-", ignoreCase = true)
    }

    /**
     * Delivered and Read are separate exact matches on viewStatus, so a message whose status is
     * "Read" reports isDelivered as false.
     */
    fun isDelivered(): Boolean = "Delivered" == viewStatus

    fun isRead(): Boolean = "Read" == viewStatus

    /**
     * Hand-written output that names the class Message and labels the first field
     * idAfterSplittingField. It prints every field, including the message text.
     */
    override fun toString(): String {
        return "Message(" +
                "idAfterSplittingField=$idAfterSplitting, " +
                "id=$id, " +
                "messageField=$messageField, " +
                "direction=$direction, " +
                "responseType=$responseType, " +
                "advertId=$advertId, " +
                "userId=$userId, " +
                "userUuid=$userUuid, " +
                "dateOfContact=$dateOfContact, " +
                "viewStatus=$viewStatus" +
                ")"
    }
}
