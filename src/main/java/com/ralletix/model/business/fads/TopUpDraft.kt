/*
 * Holds in-progress top-up form input in mutable fields that callers edit in place; only the
 * currency code is required and fixed.
 */
package com.ralletix.model.business.fads

import com.stripe.android.model.CardBrand
import java.io.Serializable

/**
 * Because it is Serializable, every field type must also be serializable for writing to succeed.
 */
data class TopUpDraft(
    var autoTopUp: Boolean = false,
    var amount: String? = null,
    var dailyBudget: String? = null,
    val currencyCode: String,
    var cardNumber : String? = null,
    var cardNumberValid: Boolean = false,
    var cardBrand: CardBrand? = null,
    var expiryDateText: String? = null,
    var expiryDate: ExpiryDate? = null,
    var cvc: String? = null
) : Serializable
