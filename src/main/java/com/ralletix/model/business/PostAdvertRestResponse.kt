/*
 * Gson-mapped reply to an advert post whose getters derive an error code, a message, a success
 * flag and a logged-out check from its raw string fields, delegating status parsing to
 * RalletixStatusCode.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostAdvertRestResponse(
    @field:Expose @field:SerializedName("session") override val session: Session?,
    @field:Expose @field:SerializedName("response_id") override val responseId: String?,
    @field:Expose @field:SerializedName("error_id") override val errorId: String?,
    @field:Expose @field:SerializedName("advert_id") val advertId: String?,
    @field:Expose @field:SerializedName("success") private val successField: String?,
    @field:Expose @field:SerializedName("error") private val error: String?,
    @field:Expose @field:SerializedName("error_element") private val errorElement: String?,
    @field:Expose @field:SerializedName("response") private val alternativeError: String?
) : ISession {

    /**
     * A missing response id becomes an empty code, so status checks always get a non-null string.
     */
    val errorCode get() = responseId ?: ""

    /**
     * Takes the error field first, then the response field, and is null only when both are absent.
     */
    val errorMessage get() = error ?: alternativeError

    val success get() = RalletixStatusCode.hasSuccessfulCode(successField)

    /**
     * Logged out either by status code or when the error element equals WRONG_PASSWORD.
     */
    override val isLoggedOut get() = RalletixStatusCode.isLoggedOut(errorCode) || WRONG_PASSWORD == errorElement
}
