/*
 * Holds a Gson-mapped reply from the first Facebook step. Its four nullable string fields are
 * private and read only through getters. Missing text comes back as an empty string, and the
 * password flag is true only when the value is exactly "1".
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FacebookStep1RestResponse(
    @field:Expose
    @field:SerializedName("success")
    private val successField: String?,

    @field:Expose
    @field:SerializedName("response_id")
    private val responseId: String?,

    @field:Expose
    @field:SerializedName("require_custom_password")
    private val requireCustomPasswordField: String?,

    @field:Expose
    @field:SerializedName("response")
    private val errorMessageField: String?
) {
    fun getErrorMessage(): String {
        return errorMessageField.orEmpty()
    }

    /**
     * Returns the response_id value, not an error field, or an empty string when it is absent.
     */
    fun getErrorCode(): String {
        return responseId.orEmpty()
    }

    fun getRequiresPassword(): Boolean {
        return "1" == requireCustomPasswordField
    }

    /**
     * Success is decided by RalletixStatusCode.hasSuccessfulCode on the raw success string.
     */
    fun getSuccess(): Boolean {
        return RalletixStatusCode.hasSuccessfulCode(successField)
    }
}
