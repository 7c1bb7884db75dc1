/*
 * Parcelable owner contact details: an optional address, then email, name and phone strings,
 * written in a fixed order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class OwnerParams(
    var address: Address? = null,

    var email: String? = null,

    var name: String? = null,

    var phone: String? = null,
) : Parcelable
    {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
        out: Parcel,
        i: Int,
    ) {
        // A leading 1 or 0 flag records whether an address follows, so reading can restore null.
        when (val address: Address? = address)
        {
            null ->
            {
                out.writeInt(0)
            }

            else ->
            {
                out.writeInt(1)
                address.writeToParcel(out, i)
            }
        }

        out.writeString(email)
        out.writeString(name)
        out.writeString(phone)
    }

    companion object
    {
        // JvmField exposes CREATOR as the static field that Parcelable lookup requires.
        @JvmField
        val CREATOR: Parcelable.Creator<OwnerParams> = ParcelableCreatorSwitch(16)
    }
}
