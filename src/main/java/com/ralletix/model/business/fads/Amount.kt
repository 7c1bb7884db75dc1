/*
 * Money value that Gson maps from the "amount" and "currency" keys, with the amount held as a Long
 * in hundredths.
 */
package com.ralletix.model.business.fads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Amount(
    @field:Expose
    @field:SerializedName("amount")
    val amountAsLong: Long,
    @field:Expose
    @field:SerializedName("currency")
    val currency: String,
) : Serializable {

    /**
     * Divides by 100.0, so an amountAsLong of 1250 reads as 12.5 whatever the currency.
     */
    val amount: Double
        get() = amountAsLong / 100.0

    /** The order the account screen passes them in: currency first. */
    constructor(currencyCode: String, minorUnits: Long) : this(minorUnits, currencyCode)
}
