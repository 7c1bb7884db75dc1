/*
 * A parcelable payment result holding a token, an optional address, contact strings and optional
 * shipping information.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

internal data class GooglePayResult(
    val token: PaymentToken?,
    val address: Address?,
    val name: String?,
    val email: String?,
    val phoneNumber: String?,
    val shippingInformation: ShippingInformation?
) : Parcelable {

    /**
     * The token goes through writeParcelable, which records null on its own. The address and
     * shipping information are each preceded by a 0/1 presence flag. CREATOR must read the fields
     * back in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(token, flags)
        if (address == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            address.writeToParcel(dest, flags)
        }
        dest.writeString(name)
        dest.writeString(email)
        dest.writeString(phoneNumber)
        if (shippingInformation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            shippingInformation.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = LifecycleScope(6)
    }
}
