/*
 * Gson maps the reply to a save-advert request into this type, which exposes the session fields
 * through ISession. Only the exposed, named fields are bound, and the raw strings are turned into
 * logged-in and success flags.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as JsonName

private const val ADDED = "added"

data class AdvertSavedRestResponse(@field:JsonName("result")
                                   @Expose private val result: String?,
                                   @field:JsonName("success")
                                   @Expose private val successField: String?,
                                   @field:JsonName("response_type")
                                   @Expose private val responseType: String?,
                                   @field:JsonName("session")
                                   @Expose override val session: Session?,
                                   @field:JsonName("response_id")
                                   @Expose override val responseId: String?,
                                   @field:JsonName("error_id")
                                   @Expose override val errorId: String?): ISession {

    /**
     * The logged-in state is decided from responseId, not from the success fields.
     */
    val loggedIn: Boolean get() = RalletixStatusCode.isLoggedIn(responseId)

    /**
     * All three checks must pass, and any result other than "added", null included, gives false.
     */
    val success: Boolean get() = RalletixStatusCode.hasSuccessfulCode(successField) &&
            RalletixStatusCode.hasSuccessfulResponseType(responseType) &&
            result == ADDED
}
