/*
 * Holds a payment session's settings and writes them to a Parcel: the shipping requirements, the
 * cart and shipping totals, optional shipping information, shipping method and payment method, and
 * the Google Pay choice. Booleans are stored as the ints 1 or 0. Each nullable field is written as
 * a presence int followed by its own data only when present. The read side behind CREATOR has to
 * consume values in exactly this order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.stripe.android.model.ShippingMethod

data class PaymentSessionData(
    val isShippingInfoRequired: Boolean,
    val isShippingMethodRequired: Boolean,
    val cartTotal: Long,
    val shippingTotal: Long,
    val shippingInformation: ShippingInformation?,
    val shippingMethod: ShippingMethod?,
    val paymentMethod: ParcelableInfo?,
    val useGooglePay: Boolean
) : Parcelable {

    /**
     * Reports no special contents such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isShippingInfoRequired) 1 else 0)
        out.writeInt(if (isShippingMethodRequired) 1 else 0)
        out.writeLong(cartTotal)
        out.writeLong(shippingTotal)
        // Each optional value is preceded by a presence flag
        if (shippingInformation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            shippingInformation.writeToParcel(out, flags)
        }
        if (shippingMethod == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            shippingMethod.writeToParcel(out, flags)
        }
        if (paymentMethod == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            paymentMethod.writeToParcel(out, flags)
        }
        // Written after the three optional fields, so a reader has to step past them first.
        out.writeInt(if (useGooglePay) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentSessionData> = ParcelCreatorFactory(
            22
        )
    }
}
