/*
 * Parcelable key made of a name and a string-to-string extras map, and compared and hashed by
 * both. A key built from the name alone gets an empty extras map.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ExtrasKey(val key: String, val extras: Map<String, String>) :
    Parcelable {

    constructor(key: String) : this(key, MapUtil.emptyMap<String, String>())

    companion object {
        @JvmField
        @Deprecated(level = DeprecationLevel.HIDDEN, message = "")
        val CREATOR = ParcelCreator(16)
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        return other is ExtrasKey &&
                this.key == other.key &&
                this.extras == other.extras
    }

    override fun hashCode(): Int =
        31 * key.hashCode() + extras.hashCode()

    override fun toString(): String =
        "Key(key=$key, extras=$extras)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // The pair count is written before the pairs so a reader knows how many key and value
        // strings follow; an empty map writes only the key and 0.
        writeString(key)
        writeInt(extras.size)
        for ((k, v: String) in extras) {
            writeString(k)
            writeString(v)
        }
    }
}
