package com.ralletix.model.business

import com.google.gson.annotations.Expose as kz3
import com.google.gson.annotations.SerializedName

data class AdvertHiddenRestResponse(
    @SerializedName("result")
    @kz3
    private val result: String?,

    @SerializedName("success")
    @kz3
    private val successField: String?,

    @SerializedName("response_type")
    @kz3
    private val responseType: String?,

    @SerializedName("session")
    @kz3
    override val session: Session?,

    @SerializedName("response_id")
    @kz3
    override val responseId: String?,

    @SerializedName("error_id")
    @kz3
    override val errorId: String?
) : ISession {

    /**
     * All three checks must pass; a successful status whose result is anything other than "added"
     * still counts as failure.
     */
    val success: Boolean
        get() = RalletixStatusCode.hasSuccessfulCode(successField) &&
            RalletixStatusCode.hasSuccessfulResponseType(responseType) &&
            result == MARKED_AS_UNSUITABLE

    val loggedIn: Boolean
        get() = RalletixStatusCode.isLoggedIn(responseId)

}

/**
 * Result value the hide call must return for success to be true.
 */
private const val MARKED_AS_UNSUITABLE = "added"
