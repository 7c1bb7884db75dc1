/*
 * Parcelable wallet record carrying nullable billing and shipping addresses, an email, a name and
 * a last-four string. writeToParcel and CREATOR.createFromParcel must handle the same fields in
 * the same order: billing address, email, name, shipping address, dynamicLast4. Equality and
 * hashing compare all five fields.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class VisaCheckoutWallet(
        val billingAddress: Address?,
        val email: String?,
        val name: String?,
        val shippingAddress: Address?,
        val dynamicLast4: String?) : AbstractWallet() {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VisaCheckoutWallet) return false

        if (this.billingAddress != other.billingAddress) return false
        if (this.email != other.email) return false
        if (this.name != other.name) return false
        if (this.shippingAddress != other.shippingAddress) return false
        if (this.dynamicLast4 != other.dynamicLast4) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, and each later field is added after multiplying the running
        // result by 31.
        var result = this.billingAddress?.hashCode() ?: 0
        result = 31 * result + (this.email?.hashCode() ?: 0)
        result = 31 * result + (this.name?.hashCode() ?: 0)
        result = 31 * result + (this.shippingAddress?.hashCode() ?: 0)
        result = 31 * result + (this.dynamicLast4?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VisaCheckoutWallet(billingAddress=${this.billingAddress}, email=${this.email}, name=${this.name}, shippingAddress=${this.shippingAddress}, dynamicLast4=${this.dynamicLast4})"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable Address is preceded by an int marker. For example, a null billing address
        // writes only 0, after which the email string follows directly; a present one writes 1 and
        // then the address's own fields.
        if (this.billingAddress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.billingAddress.writeToParcel(out, flags)
        }
        out.writeString(this.email)
        out.writeString(this.name)
        if (this.shippingAddress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.shippingAddress.writeToParcel(out, flags)
        }
        out.writeString(this.dynamicLast4)
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<VisaCheckoutWallet> {

            // Kotlin evaluates arguments left to right, so the parcel is read in
            // constructor-parameter order, which matches the write order. A marker of 0 yields
            // null without reading an Address.
            override fun createFromParcel(source: Parcel) = VisaCheckoutWallet(
                    if (source.readInt() == 0) {
                        null
                    } else {
                        Address.CREATOR.createFromParcel(source)
                    },
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) {
                        null
                    } else {
                        Address.CREATOR.createFromParcel(source)
                    },
                    source.readString())

            // Returns an array of the requested size filled with nulls.
            override fun newArray(size: Int) = arrayOfNulls<VisaCheckoutWallet>(size)
        }

    }
}
