/*
 * Wraps one string, compares and hashes by that string alone and prints it unchanged. It
 * round-trips through a Parcel as a single string.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable wrapper around a single string value.
 */
class SingleKey(val value: String) : BillingDetailsLike {

    /**
     * Zero, because the contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SingleKey) {
            return false
        }
        if (value != other.value) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SingleKey> = object : Parcelable.Creator<SingleKey> {
            override fun createFromParcel(parcel: Parcel): SingleKey {
                // A null read back from the parcel throws, so the value must always be written as
                // a non-null string.
                return SingleKey(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SingleKey?> {
                return arrayOfNulls(size)
            }
        }
    }
}
