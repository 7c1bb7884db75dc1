/*
 * Holds one date's campaign metrics as read from JSON: impressions, clicks and spend, plus email
 * impressions, email clicks and contacts. The class implements java.io.Serializable, so Java
 * serialization can write and read it whole.
 */
package com.ralletix.model.business.fads

import com.ralletix.model.business.date.ZonedDate
import java.io.Serializable
import com.google.gson.annotations.Expose as JsonExposed
import com.google.gson.annotations.SerializedName as JsonName

data class CampaignStats(
    @field:JsonExposed
    @field:JsonName("date")
    val date: ZonedDate,
    @field:JsonExposed
    @field:JsonName("impressions")
    val impressions: Int,
    @field:JsonExposed
    @field:JsonName("clicks")
    val clicks: Int,
    @field:JsonExposed
    @field:JsonName("spend")
    val spend: Amount,
    @field:JsonExposed
    @field:JsonName("impressions_email")
    val emailImpressions: Int = 0,
    @field:JsonExposed
    @field:JsonName("clicks_email")
    val emailClicks: Int = 0,
    @field:JsonExposed
    @field:JsonName("contacts")
    val contacts: Int = 0,
) : Serializable
