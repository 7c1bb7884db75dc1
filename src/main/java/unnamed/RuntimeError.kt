/*
 * Wraps a Throwable so it can be parceled. Equality and hash follow the wrapped throwable.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class RuntimeError(
    val throwable: Throwable
) : ParcelableBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RuntimeError) return false

        // Throwable does not override equals, so two wrappers are equal only when they hold the
        // same throwable instance.
        if (throwable != other.throwable) return false

        return true
    }

    override fun hashCode(): Int {
        return throwable.hashCode()
    }

    override fun toString(): String = "RuntimeError(throwable=$throwable)"

    override fun describeContents(): Int = 0

    /**
     * Writes the throwable with Java serialization; reading it back is left to CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) =
        out.writeSerializable(throwable)

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RuntimeError> = IndexedParcelCreator(6)
    }
}
