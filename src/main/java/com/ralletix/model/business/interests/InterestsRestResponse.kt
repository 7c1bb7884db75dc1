/*
 * Wraps a JSON list of interests under data as a ListResponse of Interest.
 */
package com.ralletix.model.business.interests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralletix.model.business.ListResponse as RestResponse

data class InterestsRestResponse(
    @Expose @SerializedName("data") val interests: List<Interest>?
): RestResponse<Interest> {

    /**
     * Reported as successful whatever the content.
     */
    override val success: Boolean get() = true

    /**
     * A missing or null data field gives an empty list, never null.
     */
    override val rawItems: List<Interest> get() = interests ?: emptyList()
}
