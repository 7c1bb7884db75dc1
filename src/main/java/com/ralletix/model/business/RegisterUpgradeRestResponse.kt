package com.ralletix.model.business

import com.google.gson.annotations.Expose as kz3
import com.google.gson.annotations.SerializedName

/**
 * Upgrade response that also carries a session, exposed through ISession.
 */
data class RegisterUpgradeRestResponse(

    @kz3
    @SerializedName("success")
    private val successField: String?,

    @kz3
    @SerializedName("session")
    override val session: Session?,

    @kz3
    @SerializedName("response_id")
    override val responseId: String?,

    @kz3
    @SerializedName("error_id")
    override val errorId: String?,

    @kz3
    @SerializedName("response")
    private val responseMessage: String? = null

) : ISession {

    /**
     * A response id of "950" also counts as success even when the success field does not.
     */
    val success: Boolean
        get() = RalletixStatusCode.hasSuccessfulCode(successField) || responseId == "950"

    fun isSuccessful(): Boolean = success

    fun errorMessage(): String? = responseMessage

    fun errorCode(): String? = errorId ?: responseId
}
