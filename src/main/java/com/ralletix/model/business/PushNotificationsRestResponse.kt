package com.ralletix.model.business

import com.google.gson.annotations.Expose as kz3
import com.google.gson.annotations.SerializedName

/**
 * Response to a push notification token request; absent fields read as empty strings rather than
 * null.
 */
data class PushNotificationsRestResponse(

    @kz3
    @SerializedName("success")
    private val successField: String?,

    @kz3
    @SerializedName("response_id")
    private val responseId: String?,

    @kz3
    @SerializedName("response")
    private val errorMessageField: String?
) {

    /**
     * Decided by the status code in the success field alone.
     */
    val success: Boolean
        get() = RalletixStatusCode.hasSuccessfulCode(successField)

    val errorCode: String
        get() = responseId ?: ""

    val errorMessage: String
        get() = errorMessageField ?: ""

    /**
     * Lets callers treat removal of a token the server no longer has apart from other failures.
     */
    val isDeletingNonExistingToken: Boolean
        get() = RalletixStatusCode.isDeletingNonExistingPushNotificationsToken(errorCode)
}
