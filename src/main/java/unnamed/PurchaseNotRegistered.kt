/*
 * Error value whose key is register_purchase_error_ followed by the code.
 */
package unnamed

data class PurchaseNotRegistered(
    val code: String,
) : EnumBase("register_purchase_error_$code", 4)
