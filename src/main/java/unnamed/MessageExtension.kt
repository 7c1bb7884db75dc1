/*
 * Holds a named extension with a criticality flag, an id and an optional string map, and writes
 * them into an Android Parcel in a fixed order: name, flag, id, then the map.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class MessageExtension(
    val name: String?,
    val criticalityIndicator: Boolean,
    val id: String?,
    val data: Map<String, String>?,
) : BillingDetailsLike {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(if (criticalityIndicator) 1 else 0)
        parcel.writeString(id)
        val data = this.data
        // A 0 or 1 marker comes before the map so that null and empty maps stay distinct. For
        // example, an empty map writes 1 and then a size of 0.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for ((key, value) in data.entries) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageExtension> = ParcelableCreatorSwitch(23)
    }
}
