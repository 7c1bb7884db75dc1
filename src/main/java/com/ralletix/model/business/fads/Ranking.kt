/*
 * Serializable Gson model of a position within one campaign area, plus the bid amount required for
 * the top position.
 */
package com.ralletix.model.business.fads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Ranking(
    @SerializedName("area")
    @Expose
    val area: CampaignArea,

    @SerializedName("position")
    @Expose
    val position: Int,

    @SerializedName("bid_required")
    @Expose
    val bidRequiredForTopPosition: Amount
) : Serializable
