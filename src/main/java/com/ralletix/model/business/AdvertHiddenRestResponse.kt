/*
 * Maps the JSON reply to a hide-advert request. success combines three separate checks, while
 * loggedIn hands responseId to RalletixStatusCode.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdvertHiddenRestResponse(
    @SerializedName("result")
    @Expose
    private val result: String?,

    @SerializedName("success")
    @Expose
    private val successField: String?,

    @SerializedName("response_type")
    @Expose
    private val responseType: String?,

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
     * All three must hold, and result must equal MARKED_AS_UNSUITABLE exactly, so a null or
     * different result means failure even with good codes.
     */
    val success: Boolean
        get() = RalletixStatusCode.hasSuccessfulCode(successField) &&
            RalletixStatusCode.hasSuccessfulResponseType(responseType) &&
            result == MARKED_AS_UNSUITABLE

    val loggedIn: Boolean
        get() = RalletixStatusCode.isLoggedIn(responseId)

}

/**
 * File-private, so only this file compares against it.
 */
private const val MARKED_AS_UNSUITABLE = "added"
