/*
 * Holds one conversation thread as Gson reads it from a response. Raw fields are private and
 * nullable, and public getters turn them into non-null values, falling back to empty strings or
 * lists. The verified, advert kind, success and closed flags are worked out from string codes on
 * each read and are not stored.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralletix.model.business.date.ZonedDate

/**
 * Compared with advertType with case ignored, so "Wanted" and "WANTED" both match.
 */
private const val WANTED = "wanted"
private const val OFFERED = "offered"
/**
 * Only the first match is removed, with case ignored, and it can sit anywhere in the subject, not
 * only at its start.
 */
private const val REGARDING = "Re: "
/**
 * Response type of the first message that marks the thread as closed.
 */
private const val AUTO_DECLINE = "auto-decline"

data class Conversation(
    @Expose
    @SerializedName("success")
    private val success: String?,
    @Expose
    @SerializedName("response_id")
    private val errorCodeField: String?,
    @Expose
    @SerializedName("error")
    private val errorMessageField: String?,
    @Expose
    @SerializedName("subject")
    private val subjectField: String?,
    @Expose
    @SerializedName("advert_placed_by")
    private val advertPlacedByField: String?,
    @Expose
    @SerializedName("ad_type")
    private val advertType: String?,
    @Expose
    @SerializedName("advert_id")
    private val advertIdField: String?,
    @Expose
    @SerializedName("conversation_note")
    val notes: String?,
    @Expose
    @SerializedName("conversation_with_is_verified")
    private val isOtherUserVerifiedField: String?,
    @Expose
    @SerializedName("conversation_with_uuid")
    val otherUserUuid: String?,
    @Expose
    @SerializedName("conversation_with")
    private val otherUserIdField: String?,
    @Expose
    @SerializedName("conversation_with_first_name")
    private val otherUserFirstNamesField: String?,
    @Expose
    @SerializedName("conversation_with_last_name")
    private val otherUserLastNameField: String?,
    @Expose
    @SerializedName("conversation_with_last_online_date_iso")
    val otherUserLastOnline: ZonedDate?,
    @Expose
    @SerializedName("conversation_with_profile_photo_url")
    private val otherUseImageUrlField: String?,
    @Expose
    @SerializedName("conversation")
    private val messagesField: ListOfMessages?,
    @Expose
    @SerializedName("conversation_with_wanted_advert_count")
    val otherUserWantedAdvertCount: Int,
    @Expose
    @SerializedName("conversation_with_offered_advert_count")
    val otherUserOfferedAdvertCount: Int,
    @Expose
    @SerializedName("labels")
    private val labelsField: List<Label>?
) {

    val advertPlacedBy: String
        get() = advertPlacedByField ?: ""

    val advertId: String
        get() = advertIdField ?: ""

    // Unlike the other text getters, a null subject stays null. For example, "RE: Double room"
    // becomes "Double room".
    val subject: String?
        get() = subjectField?.replaceFirst(REGARDING, "", ignoreCase = true)

    val otherUserId: String
        get() = otherUserIdField ?: ""

    val otherUserFirstNames: String
        get() = otherUserFirstNamesField ?: ""

    val otherUserLastName: String
        get() = otherUserLastNameField ?: ""

    // Swaps the square thumbnail for the large variant of the photo
    val otherUserImageUrl: String?
        get() = otherUseImageUrlField?.replace("square", "large")

    // A missing message wrapper gives an empty list instead of null.
    val messages: List<Message>
        get() = messagesField?.messages ?: listOf()

    val labels: List<Label>
        get() = labelsField ?: emptyList()

    val errorCode: String
        get() = errorCodeField ?: ""

    val errorMessage: String
        get() = errorMessageField ?: ""

    // Only the exact string "1" counts as verified, so "true", "01" or null all give false.
    val isOtherUserVerified: Boolean
        get() = isOtherUserVerifiedField == "1"

    val isAdvertWanted: Boolean
        get() = WANTED.equals(advertType, ignoreCase = true)

    val isAdvertOffered: Boolean
        get() = OFFERED.equals(advertType, ignoreCase = true)

    // Passes the raw success value, which may be null, to RalletixStatusCode to decide the
    // outcome.
    val isSuccessful: Boolean
        get() = RalletixStatusCode.hasSuccessfulCode(success)

    // Only the first message in list order is checked. An empty list or a null response type gives
    // false.
    val isClosed: Boolean
        get() {
            val firstMessage = messages.firstOrNull()

            return firstMessage?.responseType?.equals(AUTO_DECLINE, ignoreCase = true)
                ?: false
        }
}
