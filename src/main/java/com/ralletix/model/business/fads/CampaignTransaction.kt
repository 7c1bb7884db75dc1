package com.ralletix.model.business.fads

import com.ralletix.model.business.date.ZonedDate

import com.google.gson.annotations.Expose as bw6
import com.google.gson.annotations.SerializedName
import com.ralletix.model.business.UniqueIdentifiable as gd8

/**
 * Type and mode are private; callers use the predicates below, which compare exact strings.
 */
data class CampaignTransaction(
    @SerializedName("type") @field:bw6
    private val type: String,
    @SerializedName("mode") @field:bw6
    private val mode: String,
    @SerializedName("id") @field:bw6
    val id: String,
    @SerializedName("date") @field:bw6
    val date: ZonedDate,
    @SerializedName("charge") @field:bw6
    val amount: Amount
) : gd8 {
    /**
     * Uses the transaction id as the unique key, so two entries with the same id count as one
     * item.
     */
    override val uniqueId: String
        get() = id

    /**
     * Mode and type are independent, so an automatic transaction can also be a top-up.
     */
    fun isAuto(): Boolean {
        return AUTO == mode
    }

    fun isBilling(): Boolean {
        return BILLING == type
    }

    /**
     * A customer-services credit is a different type from a normal top-up, so isTopUp is false for
     * it.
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
