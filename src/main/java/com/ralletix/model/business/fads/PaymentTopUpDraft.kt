/*
 * Mutable holder for a top-up amount kept as text, null until set.
 */
package com.ralletix.model.business.fads

data class PaymentTopUpDraft(
    var amount: String? = null
)
