package com.ralletix.model.business.fads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The top-ups picked on the edit-amount sheet, sent as the campaign's new auto top-ups. */
data class UpdateTopUpsRequest(
    @SerializedName("top_ups") @field:Expose
    val topUps: List<FeaturedAdsResponse.TopUp>
)
