package com.ralletix.model.business.fads

import com.google.gson.annotations.Expose as kz3
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Amount(
    @field:kz3
    @field:SerializedName("amount")
    val amountAsLong: Long,
    @field:kz3
    @field:SerializedName("currency")
    val currency: String,
) : Serializable {

    /**
     * The stored value is in minor units, so 1250 gives 12.5.
     */
    val amount: Double
        get() = amountAsLong / 100.0

    /** The order the account screen passes them in: currency first. */
    constructor(currencyCode: String, minorUnits: Long) : this(minorUnits, currencyCode)
}
