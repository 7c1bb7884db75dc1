/*
 * Serializable Gson model of a campaign area, pairing a name with a free-form type string read
 * from the "name" and "type" JSON keys.
 */
package com.ralletix.model.business.fads

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CampaignArea(
    @SerializedName("name") @field:Expose
    val name: String,
    @SerializedName("type") @field:Expose
    val type: String
) : Serializable
