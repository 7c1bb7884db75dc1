/*
 * Parcelable pair of a bank prefix and name; writeToParcel writes prefix then name, so the creator
 * must read them back in that order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class Bank(
    val prefix: String,
    val name: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(prefix)
        dest.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Bank> = ParcelCreator2(19) as Parcelable.Creator<Bank>
    }
}
