/*
 * Holds three billing-address options as a Parcelable value with field-by-field equality, a
 * matching hash and a readable string. writeToParcel writes isRequired as an int, then format by
 * its name, then the phone flag as an int. Whatever reads a parcel back has to take these values
 * in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Billing address parameters.
 *
 * @param isRequired whether a billing address is required
 * @param format the billing address format
 * @param isPhoneNumberRequired whether a phone number is required
 */
class BillingAddressParameters(
    val isRequired: Boolean,
    val format: BillingFormat,
    val isPhoneNumberRequired: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        // No file descriptors are carried, so no content flags are set.
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || other !is BillingAddressParameters) return false

        // Each field is checked in the order it is declared, and the first mismatch returns false.
        if (isRequired != other.isRequired) return false

        if (format != other.format) return false

        if (isPhoneNumberRequired != other.isPhoneNumberRequired) return false

        return true
    }

    override fun hashCode(): Int {
        // Booleans hash as 1 or 0. For example, true, a format hash of 5 and false give
        // (1*31+5)*31+0 = 1116.
        var result = if (isRequired) 1 else 0
        result = result*31+format.hashCode()
        result = result*31+(if (isPhoneNumberRequired) 1 else 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("BillingAddressParameters(")
        sb.append("isRequired=")
        sb.append(isRequired)
        sb.append(", ")
        sb.append("format=")
        sb.append(format)
        sb.append(", ")
        sb.append("isPhoneNumberRequired=")
        sb.append(isPhoneNumberRequired)
        sb.append(")")
        return sb.toString()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isRequired) 1 else 0)
        // The format goes in by name, so renaming a BillingFormat constant changes what the parcel
        // holds.
        out.writeString(format.name)
        out.writeInt((if (isPhoneNumberRequired) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillingAddressParameters> = TypedParcelCreator(
            tag = 15
        )
    }
    
}
