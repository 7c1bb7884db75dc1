/*
 * Wallet details that hold only an optional dynamicLast4 string, which is parcelled as a single
 * string and used for equality and hashing.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class SamsungPayWallet(
    val dynamicLast4: String?
) : AbstractWallet() {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes exactly one nullable string, which is all the reader behind CREATOR can consume.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(dynamicLast4)
    }

    override fun toString(): String {
        return "SamsungPayWallet(dynamicLast4=$dynamicLast4)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SamsungPayWallet) return false
        return dynamicLast4 == other.dynamicLast4
    }

    override fun hashCode(): Int {
        // A null dynamicLast4 hashes to 0 through Kotlin's nullable hashCode.
        return dynamicLast4.hashCode()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SamsungPayWallet> = ParcelCreator4(26)
    }
}
