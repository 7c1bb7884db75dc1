/*
 * Gson-mapped reply to a session request, exposing the nullable session, response id and error id
 * through ISession.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SessionRestResponse(
    @Expose @SerializedName("session") override val session: Session?,
    @Expose @SerializedName("response_id") override val responseId: String?,
    @Expose @SerializedName("error_id") override val errorId: String?
) : ISession
