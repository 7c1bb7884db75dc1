/*
 * Gson model of an auto top-up setting that pairs a charge amount and payment method with a raw
 * state string, which is exposed only through isActive.
 */
package com.ralletix.model.business.fads

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AutoTopUp(
    @SerializedName("charge") @field:Expose
    val amount: Amount,
    @SerializedName("state") @field:Expose
    private val state: String,
    @SerializedName("payment_method") @field:Expose
    val paymentMethod: PaymentMethod
) : Serializable {

    /**
     * True only for an exact, case-sensitive match with "active"; any other state, including
     * "inactive", gives false.
     */
    fun isActive(): Boolean {
        return ACTIVE == state
    }

    companion object {
        /**
         * Public so CancelAutoTopUpRequest can use it as its default state.
         */
        const val INACTIVE = "inactive"
        private const val ACTIVE = "active"
        /**
         * Builds an active setting locally, with the payment method type fixed to "ok" and a card
         * holding only the given digits.
         */
        fun from(amount: Amount, lastFourCardDigits: String): AutoTopUp {
            return AutoTopUp(amount, ACTIVE, PaymentMethod("ok", Card(lastFourCardDigits)))
        }
    }
}
