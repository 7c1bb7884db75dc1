/*
 * Carries a map of parameters through Android parcels by writing it as a single JSON string.
 * Equality and hash follow the map's contents, so two instances built from equal maps compare
 * equal and hash alike.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ApiParams(
    val value: Map<String, Any?>,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null result from the JSON conversion is written as a null string.
        out.writeString(value.toJsonObject()?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ApiParams(value=" + value + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return when (other) {
            !is ApiParams -> false
            value != other.value -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiParams> = ParcelableCreatorSwitch(14)
    }
}
