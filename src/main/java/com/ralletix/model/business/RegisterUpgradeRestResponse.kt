/*
 * Maps an upgrade registration reply from JSON, exposing its session and ids through ISession.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RegisterUpgradeRestResponse(

    @Expose
    @SerializedName("success")
    private val successField: String?,

    @Expose
    @SerializedName("session")
    override val session: Session?,

    @Expose
    @SerializedName("response_id")
    override val responseId: String?,

    @Expose
    @SerializedName("error_id")
    override val errorId: String?,

    @Expose
    @SerializedName("response")
    private val responseMessage: String? = null

) : ISession {

    /**
     * Also true when responseId is exactly the string 950, even if the success field fails its
     * check.
     */
    val success: Boolean
        get() = RalletixStatusCode.hasSuccessfulCode(successField) || responseId == "950"

    fun isSuccessful(): Boolean = success

    fun errorMessage(): String? = responseMessage

    /**
     * Prefers errorId and falls back to responseId, so it is null only when both are missing.
     */
    fun errorCode(): String? = errorId ?: responseId
}
