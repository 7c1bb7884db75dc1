/*
 * A Parcelable flag saying whether 3D Secure is supported, with equality on that one boolean.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ThreeDSecureUsage(val isSupported: Boolean) : BillingDetailsLike {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ThreeDSecureUsage) {
            return false
        }
        return this.isSupported == other.isSupported
    }

    override fun hashCode(): Int {
        // Gives 1 when supported and 0 otherwise, so equal instances hash alike.
        val flag = if (this.isSupported) 1 else 0
        return if (flag != 0) 1 else flag
    }

    override fun toString(): String {
        return "ThreeDSecureUsage(isSupported=" + this.isSupported + ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The boolean is written as an int, 1 or 0, and CREATOR must read it back in that form.
        out.writeInt(if (this.isSupported) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThreeDSecureUsage> = ParcelCreator3(14)
    }
}
