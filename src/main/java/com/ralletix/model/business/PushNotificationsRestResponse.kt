/*
 * Gson maps a push-notification call's JSON reply into nullable private fields, and the public
 * getters turn them into a success flag and strings that are never null.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PushNotificationsRestResponse(

    @Expose
    @SerializedName("success")
    private val successField: String?,

    @Expose
    @SerializedName("response_id")
    private val responseId: String?,

    @Expose
    @SerializedName("response")
    private val errorMessageField: String?
) {

    val success: Boolean
        get() = RalletixStatusCode.hasSuccessfulCode(successField)

    val errorCode: String
        get() = responseId ?: ""

    val errorMessage: String
        get() = errorMessageField ?: ""

    /**
     * Checks the non-null errorCode, so a missing response_id is passed on as an empty string.
     */
    val isDeletingNonExistingToken: Boolean
        get() = RalletixStatusCode.isDeletingNonExistingPushNotificationsToken(errorCode)
}
