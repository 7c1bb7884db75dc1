/*
 * Holds one advert's place in a campaign as Gson reads it from JSON: its state, whether its bid is
 * inherited or custom, the bid amount and the offered advert. The raw strings are compared against
 * the constants below to answer the state and bid checks.
 */
package com.ralletix.model.business.fads

import com.ralletix.model.business.advert.offered.CampaignAdOffered
import com.ralletix.model.business.UniqueIdentifiable as Identifiable
import com.google.gson.annotations.Expose as JsonExposed
import com.google.gson.annotations.SerializedName as JsonName

data class CampaignAdvert(
    @field:JsonExposed
    @field:JsonName("id")
    val id: String,
    @field:JsonExposed
    @field:JsonName("state")
    val state: String,
    @field:JsonExposed
    @field:JsonName("bid_type")
    val bidType: String,
    @field:JsonExposed
    @field:JsonName("bid")
    val bid: Amount,
    @field:JsonExposed
    @field:JsonName("advert")
    val advert: CampaignAdOffered,
) : Identifiable {

    /**
     * The JSON id serves directly as the unique identifier.
     */
    override val uniqueId: String get() = id

    /**
     * An exact, case-sensitive match, so any state other than "active" counts as not active.
     */
    fun isActive() = ACTIVE == state

    fun isDefaultBid() = DEFAULT_BID == bidType

    companion object {
        const val INACTIVE = "inactive"
        const val ACTIVE = "active"
        const val DEFAULT_BID = "inherited"
        const val CUSTOM_BID = "custom"
    }
}
