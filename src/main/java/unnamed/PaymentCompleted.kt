/*
 * A payment result wrapping one ParcelableInfo. It is compared, hashed and parcelled through that
 * value alone.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class PaymentCompleted(val paymentMethod: ParcelableInfo) : PaymentResult2() {
    override fun describeContents(): Int = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentCompleted) return false
        if (paymentMethod != other.paymentMethod) return false
        return true
    }

    override fun hashCode(): Int {
        return paymentMethod.hashCode()
    }

    override fun toString(): String {
        return "Completed(paymentMethod=$paymentMethod)"
    }

    /**
     * Delegates wholly to the payment method, so the parcel holds only that object's data.
     * Whatever CREATOR reads back must match this layout.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        paymentMethod.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCompleted> = ParcelCreator(2)
    }
}
