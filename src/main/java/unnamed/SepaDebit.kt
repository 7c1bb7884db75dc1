/*
 * Parcelable holder for an optional IBAN. writeToParcel writes only that string, and reading back
 * is left to the CREATOR built by ParcelCreatorFactory. Equality, hashing and toString depend on
 * the IBAN alone, and a null IBAN hashes to 0.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * SEPA debit details holding an IBAN.
 */
class SepaDebit internal constructor() : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(iban)
    }

    var iban: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SepaDebit) return false

        if (iban != other.iban) return false

        return true
    }

    override fun hashCode(): Int {
        return iban?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SepaDebit(iban=$iban)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SepaDebit> = ParcelCreatorFactory(7)
    }
}
