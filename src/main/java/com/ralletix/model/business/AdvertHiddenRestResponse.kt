package com.ralletix.model.business

import com.google.gson.annotations.Expose as kz3
import com.google.gson.annotations.SerializedName as mz3

data class AdvertHiddenRestResponse(
    @mz3("result")
    @kz3
    private val result: String?,

    @mz3("success")
    @kz3
    private val successField: String?,

    @mz3("response_type")
    @kz3
    private val responseType: String?,

    @mz3("session")
    @kz3
    override val session: Session?,

    @mz3("response_id")
    @kz3
    override val responseId: String?,

    @mz3("error_id")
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
