/*
 * Parcelable payment result holding a payment method and optional shipping information, written to
 * the parcel in that order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class PaymentData(
    val paymentMethod: ParcelableInfo,
    val shippingInformation: ShippingInformation?,
) : PaymentOutcome() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        paymentMethod.writeToParcel(out, flags)
        // An int of 0 or 1 records whether shipping information follows, so the reader can tell
        // null apart from a present value.
        if (shippingInformation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            shippingInformation.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentData> = PaymentIntentArgsCreator(27)
    }
}
