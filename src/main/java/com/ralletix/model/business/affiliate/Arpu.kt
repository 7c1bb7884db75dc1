/*
 * Gson model pairing an amount with its currency; both are nullable strings and either may be
 * null.
 */
package com.ralletix.model.business.affiliate

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Arpu(
    @field:Expose
    @field:SerializedName("amount")
    val amount: String?,
    @field:Expose
    @field:SerializedName("currency")
    val currency: String?,
)
