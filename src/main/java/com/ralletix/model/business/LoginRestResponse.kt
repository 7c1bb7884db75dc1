/*
 * Maps a Gson login reply. The raw nullable JSON fields stay private and are exposed as non-null
 * views, and status decisions are handed to RalletixStatusCode.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginRestResponse(
        @Expose @SerializedName("success") private val successField: String?,
        @Expose @SerializedName("response_id") private val responseId: String?,
        @Expose @SerializedName("response_type") private val responseType: String?,
        @Expose @SerializedName("response") private val errorMessageField: String?
) {

    /**
     * True only when both the success field and the response type pass their checks.
     */
    val success: Boolean
        get() = RalletixStatusCode.hasSuccessfulCode(successField)
                && RalletixStatusCode.hasSuccessfulResponseType(responseType)

    val errorCode: String
        get() = responseId ?: ""

    val errorMessage: String
        get() = errorMessageField ?: ""

    /**
     * Judged from errorCode, so a missing response_id is checked as an empty string.
     */
    val incorrectCredentials: Boolean
        get() = RalletixStatusCode.hasIncorrectCredentials(errorCode)
}
