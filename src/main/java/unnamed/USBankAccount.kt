/*
 * A parcelable holder for a US bank account: session id, account number, routing number, account
 * type and holder type. writeToParcel writes the three strings first. Each nullable object then
 * follows as a 0 or 1 presence flag, and the object's own data comes after a 1. CREATOR rebuilds
 * instances and must read in exactly this order. Equality and hash cover all five fields.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class USBankAccount() : Parcelable {

    var linkAccountSessionId: String? = null
    var accountNumber: String? = null
    var routingNumber: String? = null
    var accountType: AccountType? = null
    var accountHolderType: AdvertiserType2? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(linkAccountSessionId)
        out.writeString(accountNumber)
        out.writeString(routingNumber)

        // A null type writes only 0. A present type writes 1 and then its own fields, so the
        // reader checks the flag before reading the object.
        if (accountType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            accountType?.writeToParcel(out, flags)
        }

        if (accountHolderType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            accountHolderType?.writeToParcel(out, flags)
        }
    }

    // region Equals / HashCode / ToString
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is USBankAccount) return false
        val that = other as USBankAccount?
        if (linkAccountSessionId != that!!.linkAccountSessionId) return false
        if (accountNumber != that.accountNumber) return false
        if (routingNumber != that.routingNumber) return false
        if (accountType != that.accountType) return false
        if (accountHolderType != that.accountHolderType) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0. With all fields null the hash is 0. With only a session id whose hash
        // is h, the result is h·31⁴.
        var result = linkAccountSessionId?.hashCode() ?: 0
        result = 31 * result + (accountNumber?.hashCode() ?: 0)
        result = 31 * result + (routingNumber?.hashCode() ?: 0)
        result = 31 * result + (accountType?.hashCode() ?: 0)
        result = 31 * result + (accountHolderType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "USBankAccount(linkAccountSessionId=$linkAccountSessionId, accountNumber=$accountNumber, routingNumber=$routingNumber, accountType=$accountType, accountHolderType=$accountHolderType)"
    }
    // endregion

    companion object {
        /**
         * Parcel decoding is delegated to ParcelCreatorFactory.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<USBankAccount> = ParcelCreatorFactory(9)
    }
}
