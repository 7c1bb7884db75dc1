package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralletix.model.business.advert.AbstractAd

/**
 * Represents a response to a single advert request.
 */
data class SingleAdvertRestResponse<out T : AbstractAd>(
    @Expose @SerializedName("advert_summary") val advert: T?
)
