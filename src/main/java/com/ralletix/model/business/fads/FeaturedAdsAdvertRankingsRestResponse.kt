/*
 * Gson model that reads the "data" array of rankings into a list.
 */
package com.ralletix.model.business.fads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeaturedAdsAdvertRankingsRestResponse(
    @SerializedName("data")
    @Expose
    val rankings: List<Ranking>
)
