/*
 * Writes a billing record into an Android Parcel field by field, with presence flags for the
 * nullable amount and shipping; CREATOR must read the fields back in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

public data class SourceOrder(
    val amount: Int?,
    public val currency: String?,
    val email: String?,
    val items: List<ItemRecord>,
    val shipping: OwnerRecord?
) : BillingDetailsLike {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ): Unit {
        val a = amount

        // A null amount is written as a single 0; otherwise the helper receives flag 1 and the
        // value.
        if (a == null) {
            out.writeInt(0)
        }
        else {
            StringUtils2.writeIntWithFlag(out, 1, a)
        }

        out.writeString(currency)
        out.writeString(email)
        // The item count comes first, so the reader knows how many records follow.
        out.writeInt(items.size)

        for (q in items) {
            q.writeToParcel(out, flags)
        }

        if (shipping == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            shipping.writeToParcel(out, flags)
        }
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<SourceOrder> = ParcelableCreatorSwitch(8)
    }
}
