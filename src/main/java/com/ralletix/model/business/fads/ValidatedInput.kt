/*
 * Represents a checked payment form as one of two Serializable cases: the accepted values in
 * PaymentInfo, or per-field errors in Error.
 */
package com.ralletix.model.business.fads

import java.io.Serializable

sealed class ValidatedInput : Serializable {

    data class PaymentInfo(
        val autoTopUp: Boolean,
        val amount: Amount,
        val cardNumber: String,
        val expiryMonth: Int,
        val expiryYear: Int,
        val cvc: String,
        val dailyBudget: Amount?
    ) : ValidatedInput()

    /**
     * Month and year share one expiryDate slot, autoTopUp has no error slot, and every slot
     * defaults to null.
     */
    data class Error(
        val amount: FieldError? = null,
        val cardNumber: FieldError? = null,
        val expiryDate: FieldError? = null,
        val cvc: FieldError? = null,
        val dailyBudget: FieldError? = null
    ) : ValidatedInput()
}
