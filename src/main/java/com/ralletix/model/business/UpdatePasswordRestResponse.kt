/*
 * Gson-mapped reply to a password update; success depends only on a session being present,
 * whatever responseId holds.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdatePasswordRestResponse(
    @SerializedName("response_id") @Expose
    override val responseId: String?,

    @SerializedName("error_id") @Expose
    override val errorId: String?,

    @SerializedName("session") @Expose
    override val session: Session?
): ISession {

    val success: Boolean
        get() = session != null

}
