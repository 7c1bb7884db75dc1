/*
 * Serializable form state for a top-up: the auto top-up flag, the amount and daily budget, the
 * currency, and the card's number, validity, brand, expiry and CVC.
 */
package unnamed

import java.io.Serializable

internal data class TopUpDraft(
    var autoTopUp: Boolean,
    var amount: String?,
    var dailyBudget: String?,
    val currencyCode: String,
    var cardNumber: String?,
    var cardNumberValid: Boolean,
    var cardBrand: PaymentMode?,
    var expiryDateText: String?,
    var expiryDate: ExpiryDate?,
    var cvc: String?,
) : Serializable
