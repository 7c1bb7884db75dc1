/*
 * Builds the Gson body for changing an auto top-up amount, nesting the amount under auto_top_up
 * and then charge.
 */
package com.ralletix.model.business.fads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EditAutoTopUpAmountRequest(
    @SerializedName(value = "auto_top_up")
    @Expose
    private val autoTopUp: AutoTopUpRequest
) {

    companion object {
        /**
         * Both fields are private, so this is the short way to build the nested body from one
         * amount.
         */
        fun from(amount: Amount) = EditAutoTopUpAmountRequest(AutoTopUpRequest(amount))
    }

    data class AutoTopUpRequest(
        @SerializedName(value = "charge")
        @Expose
        private val amount: Amount
    )
}
