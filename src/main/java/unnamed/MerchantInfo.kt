/*
 * Parcelable value that holds an optional merchant name. The only thing it writes to a parcel is
 * that string, and the CREATOR built by ParcelCreator with 16 rebuilds it. Equality and hash code
 * use only the name, so two instances whose names are both null are equal.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Object containing merchant info.
 */
class MerchantInfo : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantInfo> = ParcelCreator(16)
    }

    val merchantName: String?

    constructor(merchantName: String?) {
        this.merchantName = merchantName
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // The matching creator has to read back exactly one string for the parcel to round-trip.
        out.writeString(merchantName)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MerchantInfo) return false

        other as MerchantInfo

        if (merchantName != other.merchantName) return false

        return true
    }

    override fun hashCode(): Int {
        return merchantName?.hashCode() ?: 0
    }

    override fun toString(): String = "MerchantInfo(merchantName=$merchantName)"
}
