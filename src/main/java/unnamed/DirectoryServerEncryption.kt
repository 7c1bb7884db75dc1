/*
 * Parcelable holder for a directory server's id, public key, root certificates and optional key
 * id. Fields are written in a fixed order, and CREATOR must read them back in that same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.security.PublicKey

data class DirectoryServerEncryption(
    val directoryServerId: String,
    val directoryServerPublicKey: PublicKey,
    val rootCerts: ArrayList<*>,
    val keyId: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, parcel: Int) {
        out.writeString(directoryServerId)
        out.writeSerializable(directoryServerPublicKey)
        // The count is written before the certificates so a reader knows how many to read.
        out.writeInt(rootCerts.size)
        for (serializable in rootCerts) {
            // Every entry must be Serializable, or this cast throws ClassCastException.
            out.writeSerializable(serializable as Serializable)
        }
        out.writeString(keyId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DirectoryServerEncryption> = ParcelableCreatorSwitch(27)
    }
}
