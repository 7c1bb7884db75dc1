/*
 * Holds a bank account's details as a value that can be compared, hashed, printed and sent through
 * an Android Parcel. Two integer fields hold enum codes, with 0 meaning unset. EnumCodec turns
 * each code into a hash, a display string and a parcel name. writeToParcel writes the fields in a
 * fixed order, and CREATOR must read them back in that same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class BankAccount(
    val id: String?,
    val accountHolderName: String?,
    val accountHolderType: Int,
    val bankName: String?,
    val countryCode: String?,
    val currency: String?,
    val fingerprint: String?,
    val last4: String?,
    val routingNumber: String?,
    val status: Int
) : BillingDetailsLike, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all ten fields, with the two enum codes compared as plain integers. This agrees
     * with hashCode, which mixes in the same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BankAccount) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (accountHolderName != other.accountHolderName) {
            return false
        }
        if (accountHolderType != other.accountHolderType) {
            return false
        }
        if (bankName != other.bankName) {
            return false
        }
        if (countryCode != other.countryCode) {
            return false
        }
        if (currency != other.currency) {
            return false
        }
        if (fingerprint != other.fingerprint) {
            return false
        }
        if (last4 != other.last4) {
            return false
        }
        if (routingNumber != other.routingNumber) {
            return false
        }
        return status == other.status
    }

    // 0 stands for an unset account holder type or status
    override fun hashCode(): Int {
        // Folds the fields in declaration order with the usual multiply-by-31 chain. A null string
        // or an unset code adds 0, so an account with every field null or 0 hashes to 0.
        var result = id?.hashCode() ?: 0
        result = result * 31 + (accountHolderName?.hashCode() ?: 0)
        result = result * 31 + (if (accountHolderType == 0) 0 else EnumCodec.hash(accountHolderType))
        result = result * 31 + (bankName?.hashCode() ?: 0)
        result = result * 31 + (countryCode?.hashCode() ?: 0)
        result = result * 31 + (currency?.hashCode() ?: 0)
        result = result * 31 + (fingerprint?.hashCode() ?: 0)
        result = result * 31 + (last4?.hashCode() ?: 0)
        result = result * 31 + (routingNumber?.hashCode() ?: 0)
        return result * 31 + (if (status == 0) 0 else EnumCodec.hash(status))
    }

    override fun toString(): String {
        return "BankAccount(id=" + id + ", accountHolderName=" + accountHolderName + ", accountHolderType=" +
            EnumCodec.accountHolderTypeString(accountHolderType) + ", bankName=" + bankName + ", countryCode=" +
            countryCode + ", currency=" + currency + ", fingerprint=" + fingerprint + ", last4=" + last4 +
            ", routingNumber=" + routingNumber + ", status=" + EnumCodec.statusString(status) + ")"
    }

    /**
     * Writes strings directly. Each enum code is written as a presence flag, followed by its name
     * only when the code is set. Status 0 writes just the int 0, while a nonzero status writes 1
     * and then EnumCodec.statusName(status). A reader must check each flag before reading a name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(accountHolderName)
        if (accountHolderType == 0) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(EnumCodec.accountHolderTypeName(accountHolderType))
        }
        out.writeString(bankName)
        out.writeString(countryCode)
        out.writeString(currency)
        out.writeString(fingerprint)
        out.writeString(last4)
        out.writeString(routingNumber)
        if (status == 0) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(EnumCodec.statusName(status))
        }
    }

    companion object {
        /**
         * Android looks up this static field by name when rebuilding a BankAccount from a Parcel,
         * so it must stay a JvmField.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BankAccount> = ParcelCreator2(17)
    }
}
