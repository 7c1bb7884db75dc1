/*
 * Mutable holder for a top-up amount kept as text, null until set.
 */
package unnamed

data class PaymentTopUpDraft(
    var amount: String? = null
)
