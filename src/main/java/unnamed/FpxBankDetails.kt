/*
 * Parcelable pair of a nullable bank and a nullable account holder type, written to a Parcel as
 * two strings in that order. Equality, hash code and text form all use both fields, and CREATOR is
 * the creator Android uses to read instances back.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class FpxBankDetails(
    val bank: String?,
    val accountHolderType: String?
): AbstractParcelable2() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bank)
        out.writeString(accountHolderType)
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FpxBankDetails) return false

        return (bank == other.bank) &&
                (accountHolderType == other.accountHolderType)
    }

    /**
     * Combines both fields with factor 31, counting null as 0; for example, both fields null gives
     * 0.
     */
    override fun hashCode(): Int {
        var result = bank?.hashCode() ?: 0
        result = 31 * result + (accountHolderType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Fpx(bank=$bank, accountHolderType=$accountHolderType)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FpxBankDetails> = ParcelCreator3(17)
    }
}
