/*
 * Serializable Gson model of a card payment method, exposing the card's last four digits and
 * checks on its status string.
 */
package com.ralletix.model.business.fads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentMethod(
    @SerializedName("status")
    @Expose
    private val status: String,

    @SerializedName("card")
    @Expose
    private val card: Card
) : Serializable {

    companion object {

        /**
         * Comparisons against these are exact and case-sensitive.
         */
        private const val STATUS_EXPIRED = "expired"
        const val STATUS_OK = "ok"
    }

    val lastFourDigits: String
        get() = card.lastFourDigits

    /**
     * Any status other than these two constants makes both isExpired and isStatusOk false.
     */
    val isExpired: Boolean
        get() = status == STATUS_EXPIRED

    val isStatusOk: Boolean
        get() = status == STATUS_OK
}
