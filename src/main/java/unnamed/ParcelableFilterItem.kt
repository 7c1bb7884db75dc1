/*
 * Parcelable item that writes its parent's data first and then priority, category, rank and code,
 * and that is rebuilt through the shared CREATOR. Equality and hashing use only those four fields
 * and ignore the parent's state.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ParcelableFilterItem (parcel: Parcel) : ParcelableBase(parcel), Parcelable2
{
    var priority = 0
    var category: String? = null
    var rank = 0
    var code: String? = null

    override fun writeToParcel (parcel: Parcel, flags: Int)
    {
        // The order matters: whatever reads the parcel back must read the parent's data first and
        // then these fields in this same order, or the values shift.
        super.writeToParcel(parcel, flags)
        parcel.writeInt(priority)
        parcel.writeString(category)
        parcel.writeInt(rank)
        parcel.writeString(code)
    }
    override fun describeContents(): Int { return 0 }

    companion object
    {
        @JvmField val CREATOR = ParcelCreator4(15)
    }
    override fun equals(other: Any?): Boolean
    {
        if (this === other)
            return true
        if (other !is ParcelableFilterItem)
            return false
        val na = other
        return priority == na.priority
                && category == na.category
                && rank == na.rank
                && code == na.code
    }
    override fun hashCode() = HashUtils.hash(arrayOf<Any?>(priority, category, rank, code))
}
