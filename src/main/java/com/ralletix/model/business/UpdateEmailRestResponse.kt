package com.ralletix.model.business

import com.google.gson.annotations.Expose as bw6
import com.google.gson.annotations.SerializedName

data class UpdateEmailRestResponse(
    @SerializedName("response_id") @bw6
    override val responseId: String?,

    @SerializedName("error_id") @bw6
    override val errorId: String?,

    @SerializedName("session") @bw6
    override val session: Session?
): ISession {

    /**
     * Counts as success with a session, or with response id "903" even when no session is
     * returned.
     */
    val success: Boolean
        get() = session != null || responseId == "903"

    /**
     * Only response id "902" marks the email as taken; other failures leave this false.
     */
    val emailTaken: Boolean
        get() = responseId == "902"
}
