/*
 * Gson model of a campaign with three Amount values and an optional AutoTopUp; isActive derives a
 * flag from the raw state string by comparing it with the ACTIVE constant.
 */
package com.ralletix.model.business.fads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Campaign(
    @field:Expose
    @field:SerializedName("id")
    val id: String,
    @field:Expose
    @field:SerializedName("state")
    val state: String,
    @field:Expose
    @field:SerializedName("daily_budget")
    val dailyBudget: Amount,
    @field:Expose
    @field:SerializedName("default_bid")
    val defaultBid: Amount,
    @field:Expose
    @field:SerializedName("balance")
    val balance: Amount,
    @field:Expose
    @field:SerializedName("auto_top_up")
    val autoTopUp: AutoTopUp? = null,
) {
    fun isActive(): Boolean {
        // Exact, case-sensitive match, so any other state, including "Active", gives false.
        return ACTIVE == state
    }

    companion object {
        /**
         * Only this constant decides isActive; INACTIVE is not read there.
         */
        const val ACTIVE = "active"
        const val INACTIVE = "inactive"
    }
}
