/*
 * A Parcelable search state that adds a key, a label and a position to its base class. Equality
 * and hashing both use exactly those three fields.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ParcelableSearchState(parcel: Parcel) : ParcelableBase(parcel) {
    var key: String? = null
    var label: String? = null
    var position: Int = 0

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is ParcelableSearchState) {
                if (key == other.key && label == other.label && position == other.position) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return HashUtils.hash(key, label, position)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The base class writes first, then key, label and position in that order, which the
        // reading side must match.
        super.writeToParcel(parcel, flags)
        parcel.writeString(key)
        parcel.writeString(label)
        parcel.writeInt(position)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableSearchState> = IndexedCreator(14)
    }
}
