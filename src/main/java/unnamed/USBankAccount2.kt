/*
 * Parcelable value for a US bank account: holder type, account type, bank details and optional
 * networks. Equality, hash code and toString cover all eight properties. writeToParcel writes them
 * in declaration order, and CREATOR has to read them back in that same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/** A US bank account payment method. */
class USBankAccount2(
    val accountHolderType: AdvertiserType2,
    val accountType: BankAccountType,
    val bankName: String?,
    val fingerprint: String?,
    val last4: String?,
    val linkedAccount: String?,
    val networks: BankNetworks?,
    val routingNumber: String?,
) : AbstractParcelable2() {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable strings and networks count as equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is USBankAccount2) return false
        if (accountHolderType != other.accountHolderType) return false
        if (accountType != other.accountType) return false
        if (bankName != other.bankName) return false
        if (fingerprint != other.fingerprint) return false
        if (last4 != other.last4) return false
        if (linkedAccount != other.linkedAccount) return false
        if (networks != other.networks) return false
        if (routingNumber != other.routingNumber) return false
        return true
    }

    /**
     * Combines the properties in declaration order with multiplier 31, a null adding 0, so equal
     * accounts always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = accountHolderType.hashCode()
        result = 31 * result + accountType.hashCode()
        result = 31 * result + (bankName?.hashCode() ?: 0)
        result = 31 * result + (fingerprint?.hashCode() ?: 0)
        result = 31 * result + (last4?.hashCode() ?: 0)
        result = 31 * result + (linkedAccount?.hashCode() ?: 0)
        result = 31 * result + (networks?.hashCode() ?: 0)
        result = 31 * result + (routingNumber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "USBankAccount(accountHolderType=$accountHolderType, " +
            "accountType=$accountType, bankName=$bankName, fingerprint=$fingerprint, last4=$last4, " +
            "linkedAccount=$linkedAccount, networks=$networks, " +
            "routingNumber=$routingNumber)"
    }

    /** Implement the Parcelable interface. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The two non-null types write themselves; the nullable strings go through writeString,
        // which accepts null.
        accountHolderType.writeToParcel(dest, flags)
        accountType.writeToParcel(dest, flags)
        dest.writeString(bankName)
        dest.writeString(fingerprint)
        dest.writeString(last4)
        dest.writeString(linkedAccount)
        val networks2 = networks
        // A 0 or 1 flag tells the reader whether a networks object follows; a null networks writes
        // only 0 before routingNumber.
        if (networks2 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            networks2.writeToParcel(dest, flags)
        }
        dest.writeString(routingNumber)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<USBankAccount2> = ParcelCreator3(23)
    }
}
