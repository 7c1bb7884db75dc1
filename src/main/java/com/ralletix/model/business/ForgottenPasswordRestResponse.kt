/*
 * Gson-mapped reply to a password reset request. Each getter recomputes its value from the raw
 * nullable JSON fields on every access, so none of them returns null.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Expose only takes effect when the Gson instance is set to exclude fields that lack it.
 */
data class ForgottenPasswordRestResponse(
    @JsonName("success") @Exposed private val successField: String?,
    @JsonName("response_id") @Exposed private val responseId: String?,
    @JsonName("response_type") @Exposed private val responseType: String?,
    @JsonName("response") @Exposed private val errorMessageField: String?,
) {

    /**
     * Every field may be null; success depends on RalletixStatusCode reading successField.
     */
    val success
        get() = RalletixStatusCode.hasSuccessfulCode(successField)

    /**
     * Falls back to an empty string when response_id is absent.
     */
    val errorCode
        get() = responseId.orEmpty()

    /**
     * Falls back to an empty string when the response text is absent.
     */
    val errorMessage
        get() = errorMessageField.orEmpty()

    /**
     * Tests errorCode, so a missing response_id is checked as an empty string.
     */
    val passwordResetAlreadyRequested
        get() = RalletixStatusCode.hasPasswordResetAlreadyBeenRequested(errorCode)
}
