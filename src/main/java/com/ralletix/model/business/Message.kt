/*
 * Maps a Gson chat message and adds derived views. Null text and direction become empty strings,
 * and delivery state is read by exact match on the extended status. A decline template name is
 * built from the ad type and ad ownership. idAfterSplitting is the only constructor field with no
 * Gson annotations. The class is Serializable so instances can be passed whole.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralletix.model.business.date.ZonedDate
import java.io.Serializable

private const val INCOMING = "in"

private const val POSSESSION_MINE = "mine"

private const val OFFERED = "offered"

private const val WANTED = "wanted"

private const val DECLINE = "decline-"

private const val MESSAGE_DELIVERED = "Delivered"

/**
 * isSent means the server reported exactly "Queued".
 */
private const val MESSAGE_SENT = "Queued"

private const val MESSAGE_READ = "Read"

data class Message(
        val idAfterSplitting: String,
        @Expose @SerializedName("message_id") val id: String?,
        @Expose @SerializedName("message_plaintext") val messageField: String?,
        @Expose @SerializedName("direction") private val directionField: String?,
        @Expose @SerializedName("response_type") val responseType: String?,
        @Expose @SerializedName("ad_type") val adType: String?,
        @Expose @SerializedName("advert_id") val advertId: String?,
        @Expose @SerializedName("user_id_from") val userId: String?,
        @Expose @SerializedName("user_from_uuid") val uuid: String?,
        @Expose @SerializedName("date_of_contact_iso") val dateOfContact: ZonedDate?,
        @Expose @SerializedName("delivery_status_extended") private val viewStatus: String?,
        @Expose @SerializedName("advert_possession") private val advertPossession: String?,
        @Expose @SerializedName("advert_placed_by") val advertPlacedBy: String?
) : Serializable {

    val direction: String
        get() = directionField ?: ""

    val message: String
        get() = messageField ?: ""

    /**
     * True only for the exact direction "in". Null or any other value counts as not incoming.
     */
    val incoming: Boolean
        get() = INCOMING == direction

    /**
     * The three status checks are case-sensitive and exclusive. A null or unrecognised status
     * makes all three false.
     */
    val isDelivered: Boolean
        get() = MESSAGE_DELIVERED == viewStatus

    val isSent: Boolean
        get() = MESSAGE_SENT == viewStatus

    val isRead: Boolean
        get() = MESSAGE_READ == viewStatus

    private fun isRegardingMyAd() = POSSESSION_MINE == advertPossession

    val declineTemplate: String
        get() = DECLINE + when {
            // The result is "offered" when ownership and offered-ness agree. For example, mine
            // plus "offered" (true == true) gives "decline-offered", and mine plus "wanted" gives
            // "decline-wanted". Not mine plus a null adType (false == false) gives
            // "decline-offered".
            isRegardingMyAd() == (OFFERED == adType) -> OFFERED
            else -> WANTED
        }
}
