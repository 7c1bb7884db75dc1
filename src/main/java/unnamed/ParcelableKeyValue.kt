/*
 * Holds a key and integer value that can be parcelled: the parcel is handed to ParcelableBase on
 * construction, writeToParcel writes the base fields before key and value, and equality compares
 * key and value alone.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

class ParcelableKeyValue(
    parcel: Parcel
) : ParcelableBase(parcel), ParcelableItem {
    var key: String? = null
    var value: Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableKeyValue> =
            ParcelableCreatorSwitch(29)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParcelableKeyValue) return false
        return key == other.key && value == other.value
    }

    /**
     * Matches equals by hashing only key and value.
     */
    override fun hashCode(): Int = Objects.hash(key, value)

    override fun writeToParcel(parcel: Parcel, i: Int) {
        super.writeToParcel(parcel, i)
        parcel.writeString(key)
        parcel.writeInt(value)
    }
}
