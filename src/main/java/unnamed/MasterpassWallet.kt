/*
 * Parcelable wallet data made of two optional addresses, an email and a name. writeToParcel writes
 * these in declaration order, with each address behind a presence flag, so reading must follow the
 * same order and flags. Equality and hash code cover all four fields.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class MasterpassWallet(
    val billingAddress: Address?,
    val email: String?,
    val name: String?,
    val shippingAddress: Address?
) : AbstractWallet() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0 marks a null address with nothing after it; a 1 is followed by the address's own
        // parcel data, written with the same flags.
        if (billingAddress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            billingAddress.writeToParcel(out, flags)
        }
        out.writeString(email)
        out.writeString(name)
        if (shippingAddress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            shippingAddress.writeToParcel(out, flags)
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MasterpassWallet) return false

        return (billingAddress == other.billingAddress) &&
                (email == other.email) &&
                (name == other.name) &&
                (shippingAddress == other.shippingAddress)
    }

    /**
     * Folds the fields in declaration order with factor 31, counting null as 0, which keeps it
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = billingAddress?.hashCode() ?: 0
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (shippingAddress?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MasterpassWallet(billingAddress=$billingAddress, email=$email, name=$name, shippingAddress=$shippingAddress)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MasterpassWallet> = ParcelCreator4(25)
    }
}
