/*
 * Gson model of one campaign ledger entry. Its type and mode strings stay private and are read
 * only through predicates that compare them with the constants in CampaignTransactionKt, and its
 * id doubles as the UniqueIdentifiable key.
 */
package com.ralletix.model.business.fads

import com.ralletix.model.business.date.ZonedDate

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralletix.model.business.UniqueIdentifiable

data class CampaignTransaction(
    @SerializedName("type") @field:Expose
    private val type: String,
    @SerializedName("mode") @field:Expose
    private val mode: String,
    @SerializedName("id") @field:Expose
    val id: String,
    @SerializedName("date") @field:Expose
    val date: ZonedDate,
    @SerializedName("charge") @field:Expose
    val amount: Amount
) : UniqueIdentifiable {
    /**
     * Mirrors the deserialized id field.
     */
    override val uniqueId: String
        get() = id

    /**
     * Mode is independent of type, so one entry can answer true to both isTopUp and isAuto.
     */
    fun isAuto(): Boolean {
        return AUTO == mode
    }

    fun isBilling(): Boolean {
        return BILLING == type
    }

    /**
     * Matches the "credit" type, not "topup"; an unknown type string makes all three type checks
     * false.
     */
    fun isCustomerServicesTopUp(): Boolean {
        return CUSTOMER_SERVICES_TOP_UP == type
    }

    fun isManual(): Boolean {
        return MANUAL == mode
    }

    fun isTopUp(): Boolean {
        return TOP_UP == type
    }
}
