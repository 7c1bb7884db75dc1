package com.ralletix.model.business.fads

import com.google.gson.annotations.Expose as kz3
import com.google.gson.annotations.SerializedName

data class Campaign(
    @field:kz3
    @field:SerializedName("id")
    val id: String,
    @field:kz3
    @field:SerializedName("state")
    val state: String,
    @field:kz3
    @field:SerializedName("daily_budget")
    val dailyBudget: Amount,
    @field:kz3
    @field:SerializedName("default_bid")
    val defaultBid: Amount,
    @field:kz3
    @field:SerializedName("balance")
    val balance: Amount,
    @field:kz3
    @field:SerializedName("auto_top_up")
    val autoTopUp: AutoTopUp? = null,
) {
    /**
     * Case-sensitive exact match, so any state other than "active" counts as not active, including
     * "inactive".
     */
    fun isActive(): Boolean {
        return ACTIVE == state
    }

    companion object {
        const val ACTIVE = "active"
        const val INACTIVE = "inactive"
    }
}
