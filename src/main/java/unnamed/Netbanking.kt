/*
 * Parcelable payment-method data holding one nullable bank name, which is the only field used for
 * equality, hashing, printing and parcelling.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class Netbanking(val bank: String?) : PaymentMethodData() {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Netbanking) return false

        if (this.bank != other.bank) return false

        return true
    }

    override fun hashCode(): Int {
        // A null bank hashes to 0.
        val result = this.bank?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "Netbanking(bank=${this.bank})"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.bank)
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Netbanking> {

            // Reads the single string that writeToParcel writes, so the two must change together;
            // a null bank round-trips as null.
            override fun createFromParcel(source: Parcel) = Netbanking(source.readString())

            override fun newArray(size: Int) = arrayOfNulls<Netbanking>(size)
        }

    }
}
