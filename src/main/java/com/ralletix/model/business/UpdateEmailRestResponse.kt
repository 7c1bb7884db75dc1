/*
 * Gson-mapped reply to an email update that exposes its fields through ISession and derives
 * success and email-taken flags from them.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateEmailRestResponse(
    @SerializedName("response_id") @Expose
    override val responseId: String?,

    @SerializedName("error_id") @Expose
    override val errorId: String?,

    @SerializedName("session") @Expose
    override val session: Session?
): ISession {

    /**
     * True when a session came back, or when responseId is exactly "903" even without one.
     */
    val success: Boolean
        get() = session != null || responseId == "903"

    val emailTaken: Boolean
        get() = responseId == "902"
}
