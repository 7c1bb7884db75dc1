/*
 * Carries three optional values across a Parcel, with equality and hashing over all of them.
 * writeToParcel fixes the order in which the values are written, and any reader must follow that
 * order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class Link : Parcelable {

    var paymentDetailsId: String? = null

    var consumerSessionClientSecret: String? = null

    var extraParams: Map<String, Any>? = null

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Link) return false
        if (paymentDetailsId != other.paymentDetailsId) return false
        if (consumerSessionClientSecret != other.consumerSessionClientSecret) return false
        return extraParams == other.extraParams
    }

    override fun hashCode(): Int {
        // Null fields count as 0, so an instance whose three fields are all null hashes to 0.
        var result = paymentDetailsId?.hashCode() ?: 0
        result = 31 * result + (consumerSessionClientSecret?.hashCode() ?: 0)
        result = 31 * result + (extraParams?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Link(paymentDetailsId=" + paymentDetailsId + ", consumerSessionClientSecret=" +
            consumerSessionClientSecret + ", extraParams=" + extraParams + ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(paymentDetailsId)
        out.writeString(consumerSessionClientSecret)
        val params = extraParams
        // An Int flag marks whether the map exists; when it does, its size comes before the pairs,
        // so {"a": 1} writes 1, 1, "a", 1.
        if (params == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(params.size)
            for ((key, value) in params) {
                out.writeString(key)
                // writeValue throws a RuntimeException for a value of a type that Parcel cannot
                // write.
                out.writeValue(value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Link> = PaymentParcelCreator(5)
    }
}
