/*
 * Maps a Gson my-ads reply. A missing myads block yields empty wanted and offered lists, and
 * specific response ids flag the logged-out and listing-limit states.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralletix.model.business.advert.AbstractAd
import com.ralletix.model.business.advert.offered.AdOffered
import com.ralletix.model.business.advert.wanted.AdWanted

data class MyAdverts(
        @Expose @SerializedName("response_type") private val responseType: String? = "",
        @Expose @SerializedName("response_id") private val responseId: String? = "",
        @Expose @SerializedName("response") private val messageField: String? = "",
        @Expose @SerializedName("myads") private val myAds: MyAds?
) : ListResponse<AbstractAd> {

    val wanted: List<AdWanted>
        get() = myAds?.wantedAdverts ?: emptyList()

    val offered: List<AdOffered>
        get() = myAds?.offeredAdverts ?: emptyList()

    /**
     * Only offered adverts feed the ListResponse items. Wanted ones are reachable only through
     * wanted.
     */
    override val rawItems: List<AdOffered>
        get() = offered

    val message: String
        get() = messageField ?: ""

    val loggedIn: Boolean
        get() = responseId != "600"

    val noAvailableRooms: Boolean
        get() = responseId == "954"

    val notEnoughListings: Boolean
        get() = responseId == "953"

    /**
     * False whenever responseId is "600", and a null id counts as logged in. Otherwise true for
     * type "success" in any case, a null or empty type, or id "955". For example, type "error"
     * with id "955" gives true.
     */
    override val success: Boolean
        get() = loggedIn
                && (responseType.equals("success", true)
                || responseType.isNullOrEmpty() || responseId == "955")
}
