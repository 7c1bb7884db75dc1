/*
 * Mutable editing state for a campaign, with budget and bid kept as nullable text.
 */
package com.ralletix.model.business.fads

data class CampaignDraft(
    var active: Boolean = false,
    var dailyBudget: String? = null,
    var defaultBid: String? = null
)
