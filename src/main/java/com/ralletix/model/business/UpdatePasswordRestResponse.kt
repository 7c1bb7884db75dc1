package com.ralletix.model.business

import com.google.gson.annotations.Expose as bw6
import com.google.gson.annotations.SerializedName

data class UpdatePasswordRestResponse(
    @SerializedName("response_id") @bw6
    override val responseId: String?,

    @SerializedName("error_id") @bw6
    override val errorId: String?,

    @SerializedName("session") @bw6
    override val session: Session?
): ISession {

    /**
     * Success depends only on a session being present; responseId and errorId are not checked.
     */
    val success: Boolean
        get() = session != null

}
