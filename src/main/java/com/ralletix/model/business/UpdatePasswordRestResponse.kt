package com.ralletix.model.business

import com.google.gson.annotations.Expose as bw6
import com.google.gson.annotations.SerializedName as dw6

data class UpdatePasswordRestResponse(
    @dw6("response_id") @bw6
    override val responseId: String?,

    @dw6("error_id") @bw6
    override val errorId: String?,

    @dw6("session") @bw6
    override val session: Session?
): ISession {

    /**
     * Success depends only on a session being present; responseId and errorId are not checked.
     */
    val success: Boolean
        get() = session != null

}
