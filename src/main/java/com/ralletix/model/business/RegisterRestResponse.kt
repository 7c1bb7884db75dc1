/*
 * Gson fills nullable private fields from a registration reply's JSON, and the getters expose a
 * success flag, an already-registered flag and strings that default to empty.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RegisterRestResponse(

    @Expose
    @SerializedName("result")
    private val result: String?,

    @Expose
    @SerializedName("success")
    private val successField: String?,

    @Expose
    @SerializedName("response_id")
    private val responseId: String?,

    @Expose
    @SerializedName("response_type")
    private val responseType: String?,

    @Expose
    @SerializedName("response")
    private val errorMessageField: String?,

    @Expose
    @SerializedName("arpu")
    private val arpuField: String?
) {

    /**
     * Both the success field and the response_type must pass their RalletixStatusCode checks, and
     * either failing makes this false.
     */
    val success: Boolean
        get() = RalletixStatusCode.hasSuccessfulCode(successField) && RalletixStatusCode.hasSuccessfulResponseType(responseType)

    /**
     * Passes the raw nullable responseId, while errorCode maps null to an empty string.
     */
    val alreadyRegistered: Boolean
        get() = RalletixStatusCode.isAlreadyRegistered(responseId)

    val arpu: String
        get() = arpuField ?: ""

    val errorCode: String
        get() = responseId ?: ""

    val errorMessage: String
        get() = errorMessageField ?: ""
}
