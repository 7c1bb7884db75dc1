package com.ralletix.model.business

import com.google.gson.annotations.Expose as bw6
import com.google.gson.annotations.SerializedName

data class PostAdvertRestResponse(
    @field:bw6 @field:SerializedName("session") override val session: Session?,
    @field:bw6 @field:SerializedName("response_id") override val responseId: String?,
    @field:bw6 @field:SerializedName("error_id") override val errorId: String?,
    @field:bw6 @field:SerializedName("advert_id") val advertId: String?,
    @field:bw6 @field:SerializedName("success") private val successField: String?,
    @field:bw6 @field:SerializedName("error") private val error: String?,
    @field:bw6 @field:SerializedName("error_element") private val errorElement: String?,
    @field:bw6 @field:SerializedName("response") private val alternativeError: String?
) : ISession {

    /**
     * Falls back to an empty string so isLoggedOut can test the code without a null check.
     */
    val errorCode get() = responseId ?: ""

    /**
     * Prefers the "error" field and falls back to the "response" field, so the result is null only
     * when both are missing.
     */
    val errorMessage get() = error ?: alternativeError

    val success get() = RalletixStatusCode.hasSuccessfulCode(successField)

    /**
     * A wrong password counts as logged out even when the status code does not say so.
     */
    override val isLoggedOut get() = RalletixStatusCode.isLoggedOut(errorCode) || WRONG_PASSWORD == errorElement
}
