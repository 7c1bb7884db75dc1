/*
 * Parcelable payment method holding one nullable vpa, whose toString labels it Upi.
 */
package unnamed

import kotlinx.parcelize.Parcelize

/**
 * UPI payment method data.
 */
@Parcelize
data class UpiPaymentMethod(
    val vpa: String?
) : PaymentMethodBase() {

    override fun toString(): String {
        return "Upi(vpa=$vpa)"
    }
}
