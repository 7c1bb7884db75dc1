/*
 * Gson-mapped reply to a profile photo delete, where the derived success flag folds two server
 * answers into one.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// Returned when the photo is already gone, which counts as a successful delete
private const val PHOTO_REMOVED: String = "Invalid photo ref"

data class DeleteProfilePhotoRestResponse(
    @Expose @SerializedName("response_id") override val responseId: String?,
    @Expose @SerializedName("error_id") override val errorId: String?,
    @Expose @SerializedName("session") override val session: Session?,
    @Expose @SerializedName("success") private val successField: String?,
    @Expose @SerializedName("response") private val response: String?
) : ISession {

    /**
     * True if the status code check passes or the response text equals PHOTO_REMOVED, so a failing
     * code with that text still gives true.
     */
    val success: Boolean
        get() = RalletixStatusCode.hasSuccessfulCode(successField) || response == PHOTO_REMOVED
}
