/*
 * Parcelable value holding an optional payment method and a Google Pay flag, and equal when both
 * fields match.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class PaymentResult(
    val paymentMethod: ParcelableInfo?,
    val useGooglePay: Boolean,
) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PaymentResult) {
            return false
        }
        if (paymentMethod != other.paymentMethod) {
            return false
        }
        if (useGooglePay != other.useGooglePay) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = paymentMethod?.hashCode() ?: 0
        result = 31 * result + (if (useGooglePay) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Result(" +
            "paymentMethod=$paymentMethod, " +
            "useGooglePay=$useGooglePay)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 or 1 marks whether a payment method follows, so a reader can tell null apart
        // from a present method.
        if (paymentMethod == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            paymentMethod.writeToParcel(out, flags)
        }
        // The flag is written last as an int, 1 for true. Reading must follow this same field
        // order.
        out.writeInt(if (useGooglePay) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentResult> = ParcelCreatorFactory(13)
    }
}
