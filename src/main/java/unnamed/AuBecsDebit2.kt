/*
 * Parcelable value holding three nullable strings. Equality, hashing and toString all use the same
 * three fields. writeToParcel writes them in the order bsbNumber, fingerprint, last4, so any
 * creator that rebuilds an instance must read them back in that same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class AuBecsDebit2(
    val bsbNumber: String?,
    val fingerprint: String?,
    val last4: String?
) : AbstractParcelable2() {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two instances are equal only when all three fields match, and two nulls count as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is AuBecsDebit2) {
            return false
        } else {
            val debit: AuBecsDebit2 = other as AuBecsDebit2
            if (this.bsbNumber != debit.bsbNumber) {
                return false
            } else if (this.fingerprint != debit.fingerprint) {
                return false
            } else if (this.last4 != debit.last4) {
                return false
            } else {
                return true
            }
        }
    }

    /**
     * Builds the hash as (bsb * 31 + fingerprint) * 31 + last4, using 0 for any null field, so
     * instances that equals treats as equal always hash alike.
     */
    override fun hashCode(): Int {
        var bsbNumber: Int = if (this.bsbNumber != null) this.bsbNumber.hashCode() else 0
        bsbNumber = bsbNumber * 31 + if (this.fingerprint != null) this.fingerprint.hashCode() else 0
        return bsbNumber * 31 + if (this.last4 != null) this.last4.hashCode() else 0
    }

    override fun toString(): String {
        return StringUtils2.buildWith(
            StringBuilder("AuBecsDebit(bsbNumber=").append(this.bsbNumber).append(", fingerprint=").append(
                this.fingerprint
            ).append(", last4="), this.last4, ")"
        )
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.bsbNumber)
        out.writeString(this.fingerprint)
        out.writeString(this.last4)
    }

    companion object {

        /**
         * Parcelable lookup expects a static CREATOR field, and JvmField exposes it as a plain
         * Java field instead of a companion getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AuBecsDebit2> = ParcelCreator3(8)
    }
}
