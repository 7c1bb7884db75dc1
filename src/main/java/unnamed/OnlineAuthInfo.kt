/*
 * A Parcelable set of online authentication details: an optional IP address, an optional user
 * agent and a flag for inferring them from the client. writeToParcel writes the two strings and
 * then the flag as 1 or 0. CREATOR builds IndexedParcelCreator(14), which must read the fields in
 * that same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class OnlineAuthInfo(
    val ipAddress: String?,
    val userAgent: String?,
    val inferFromClient: Boolean
) : Parcelable {

    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and the parcel, and it is
     * always "online".
     */
    val type: String = "online"

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<OnlineAuthInfo> =
            IndexedParcelCreator(14) as Parcelable.Creator<OnlineAuthInfo>

        /**
         * The instance with no details and client inference turned on.
         */
        @JvmField
        internal val ONLINE = OnlineAuthInfo(null, null, true)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Online(ipAddress=$ipAddress, userAgent=$userAgent, inferFromClient=$inferFromClient)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ipAddress)
        out.writeString(userAgent)
        out.writeInt(if (inferFromClient) 1 else 0)
    }
}
