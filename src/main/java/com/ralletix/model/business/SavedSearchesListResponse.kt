/*
 * Wraps a parsed saved-searches reply and derives login and success state through
 * RalletixStatusCode.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose as JsonExposed
import com.google.gson.annotations.SerializedName as JsonKey

data class SavedSearchesListResponse(
    @JsonExposed
    @JsonKey("response_id")
    private val responseId: String?,

    @JsonExposed
    @JsonKey("response_type")
    private val responseType: String?,

    @JsonExposed
    @JsonKey("saved_searches")
    private val savedSearchesField: List<SavedSearch>?
) {
    val loggedIn get() =  RalletixStatusCode.isLoggedIn(responseId)

    /**
     * A missing responseType counts as success.
     */
    val success get() = responseType?.let {
        RalletixStatusCode.hasSuccessfulResponseType(it)
    } ?: true

    val savedSearches get() = savedSearchesField.orEmpty()

    /**
     * With a null id, type "x" and no searches, this gives "responseId: , responseType: x,
     * searches count: 0".
     */
    val error get() =
        "responseId: " + responseId.orEmpty() +
        ", responseType: " + responseType.orEmpty() +
        ", searches count: " + savedSearches.size
}
