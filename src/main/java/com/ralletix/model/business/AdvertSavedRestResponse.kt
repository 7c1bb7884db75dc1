package com.ralletix.model.business

import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonName

/**
 * The only result value that counts as a successful save.
 */
private const val ADDED = "added"

data class AdvertSavedRestResponse(@field:JsonName("result")
                                   @JsonField private val result: String?,
                                   @field:JsonName("success")
                                   @JsonField private val successField: String?,
                                   @field:JsonName("response_type")
                                   @JsonField private val responseType: String?,
                                   @field:JsonName("session")
                                   @JsonField override val session: Session?,
                                   @field:JsonName("response_id")
                                   @JsonField override val responseId: String?,
                                   @field:JsonName("error_id")
                                   @JsonField override val errorId: String?): ISession {

    /**
     * Login state is read from responseId, not from the session field.
     */
    val loggedIn: Boolean get() = RalletixStatusCode.isLoggedIn(responseId)

    /**
     * All three checks must hold: a successful code, a successful response type, and result
     * exactly "added". A null result gives false.
     */
    val success: Boolean get() = RalletixStatusCode.hasSuccessfulCode(successField) &&
            RalletixStatusCode.hasSuccessfulResponseType(responseType) &&
            result == ADDED
}
