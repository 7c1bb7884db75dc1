package com.ralletix.model.business.fads

import java.io.Serializable

import com.google.gson.annotations.Expose as bw6
import com.google.gson.annotations.SerializedName as dw6

/**
 * Both fields are plain strings taken as received, with no check on the allowed type values.
 */
data class CampaignArea(
    @dw6("name") @field:bw6
    val name: String,
    @dw6("type") @field:bw6
    val type: String
) : Serializable
