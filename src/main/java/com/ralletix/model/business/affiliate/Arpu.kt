package com.ralletix.model.business.affiliate

import com.google.gson.annotations.Expose as kz3
import com.google.gson.annotations.SerializedName as mz3

/**
 * Both fields are nullable, so either may be absent in a response.
 */
data class Arpu(
    @field:kz3
    @field:mz3("amount")
    val amount: String?,
    @field:kz3
    @field:mz3("currency")
    val currency: String?,
)
