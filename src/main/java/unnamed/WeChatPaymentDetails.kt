/*
 * Parcelable set of WeChat payment fields, each a nullable string, usable as BillingDetailsLike.
 */
package unnamed

import kotlinx.parcelize.Parcelize

@Parcelize
data class WeChat(
    val statementDescriptor: String?,
    val appId: String?,
    val nonce: String?,
    val packageValue: String?,
    val partnerId: String?,
    val prepayId: String?,
    val sign: String?,
    val timestamp: String?,
    val qrCodeUrl: String?,
    ) : BillingDetailsLike
