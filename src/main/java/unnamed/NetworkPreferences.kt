/*
 * Parcelable holding the set of available networks, a flag saying whether a selection is
 * mandatory, and an optional preferred entry.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class NetworkPreferences(
    val available: Set<String>,
    val selectionMandatory: Boolean,
    val preferred: String?
) : BillingDetailsLike {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is size, each string, the flag as 1 or 0, then preferred. For example,
     * {"a","b"} with true writes 2, "a", "b", 1.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(available.size)
        available.forEach(out::writeString)
        out.writeInt(if (selectionMandatory) 1 else 0)
        out.writeString(preferred)
    }

    override fun toString(): String {
        return "Networks(available=$available, selectionMandatory=$selectionMandatory, preferred=$preferred)"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NetworkPreferences> = ParcelCreator3(13)
    }
}
