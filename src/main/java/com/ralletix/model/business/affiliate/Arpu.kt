package com.ralletix.model.business.affiliate

import com.google.gson.annotations.Expose as kz3
import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so either may be absent in a response.
 */
data class Arpu(
    @field:kz3
    @field:SerializedName("amount")
    val amount: String?,
    @field:kz3
    @field:SerializedName("currency")
    val currency: String?,
)
