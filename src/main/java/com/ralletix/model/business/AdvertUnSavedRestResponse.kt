/*
 * Holds the server's reply to removing a saved advert, as Gson reads it, and derives two flags
 * from the raw string fields through RalletixStatusCode.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * [responseId] and success come as lowercase fields.
 */
data class AdvertUnSavedRestResponse(

    @field:Expose
    @field:SerializedName("result")
    private val result: String?,

    @field:Expose
    @field:SerializedName("success")
    private val successField: String?,

    @field:Expose
    @field:SerializedName("response_type")
    private val responseType: String?,

    @field:Expose
    @field:SerializedName("session")
    override val session: Session?,

    @field:Expose
    @field:SerializedName("response_id")
    override val responseId: String?,

    @field:Expose
    @field:SerializedName("error_id")
    override val errorId: String?

) : ISession {

    val loggedIn: Boolean
        get() = RalletixStatusCode.isLoggedIn(responseId)

    /**
     * Success needs all three checks to pass, and the result test is a plain case-sensitive
     * compare, so a null result or any other text gives false.
     */
    val success: Boolean
        get() = with(RalletixStatusCode) {
            hasSuccessfulCode(successField) && hasSuccessfulResponseType(responseType) && result == REMOVED
        }
}
