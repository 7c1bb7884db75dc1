/*
 * Maps a JSON advert-details reply, typed by the advert subclass T, onto raw string fields.
 * Derived properties turn them into a success flag, error code and message. Read advert only after
 * success is true.
 */
package com.ralletix.model.business

import com.ralletix.model.business.advert.AbstractAd
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdvertDetailsRestResponse<out T : AbstractAd>(
    @SerializedName("advert_summary")
    @Expose
    private val advertField: T?,

    @SerializedName("success")
    @Expose
    private val successField: String?,

    @SerializedName("error")
    @Expose
    private val errorMessageField: String?,

    @SerializedName("response")
    @Expose
    private val responseField: String?,

    @SerializedName("response_type")
    @Expose
    private val responseTypeField: String?,

    @SerializedName("advert_details")
    @Expose
    private val formattedDetails: List<Map<String, Any>>?,

    @SerializedName("session")
    @Expose
    override val session: Session?,

    @SerializedName("response_id")
    @Expose
    override val responseId: String?,

    @SerializedName("error_id")
    @Expose
    override val errorId: String?

) : ISession {

    /**
     * A "1" flag without an advert_summary still counts as failure.
     */
    val success: Boolean
        get() = "1" == successField && null != advertField

    /**
     * Taken from response_id, not error_id, with an empty string when absent.
     */
    val errorCode: String
        get() = responseId ?: ""

    /**
     * False whenever responseId is null, since errorCode is then empty.
     */
    val advertNotFound: Boolean
        get() = "102" == errorCode

    /**
     * Throws NullPointerException when advertField is null.
     */
    val advert: T
        get() = advertField!!

    /**
     * Falls back from error to response, then to an empty string.
     */
    val errorMessage
        get() = errorMessageField ?: responseField ?: ""

}
