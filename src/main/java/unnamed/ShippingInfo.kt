/*
 * Parcelable shipping details: an address plus optional carrier, name, phone and tracking number,
 * with equality, hashing and a string form over all five fields. Writing goes through
 * writeToParcel and reading through a shared creator in the companion.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ShippingInfo(
    val address: Address,
    val carrier: String?,
    val name: String?,
    val phone: String?,
    val trackingNumber: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields are written as the address, then the four strings in declaration order; the creator
     * must read them back in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        address.writeToParcel(out, flags)
        out.writeString(carrier)
        out.writeString(name)
        out.writeString(phone)
        out.writeString(trackingNumber)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShippingInfo) return false

        if (address != other.address) return false
        if (carrier != other.carrier) return false
        if (name != other.name) return false
        if (phone != other.phone) return false
        if (trackingNumber != other.trackingNumber) return false

        return true
    }

    /**
     * Combines fields with multiplier 31, and each null adds 0; with all four strings null the
     * result is address.hashCode() times 923521 (31 to the fourth), consistent with equals.
     */
    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + (carrier?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (trackingNumber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Shipping(" +
                "address=$address, " +
                "carrier=$carrier, " +
                "name=$name, " +
                "phone=$phone, " +
                "trackingNumber=$trackingNumber" +
                ")"
    }

    companion object {
        // shared creator; 13 selects this type
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingInfo> = IndexedParcelCreator(13)
    }
}
