package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Equality and hashing cover all four fields, and a null keyId counts as hash 0.
 */
class DirectoryServerEncryption(
    val directoryServerId: String,
    val dsCertificateData: String,
    val keyId: String?,
    val rootCertsData: List<String>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DirectoryServerEncryption) return false

        // keyId is compared last; reordering the checks changes no result because every field must
        // match.
        return when {
            directoryServerId != other.directoryServerId -> false
            dsCertificateData != other.dsCertificateData -> false
            rootCertsData != other.rootCertsData -> false
            keyId != other.keyId -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = directoryServerId.hashCode()
        result = 31 * result + dsCertificateData.hashCode()
        result = 31 * result + rootCertsData.hashCode()
        result = 31 * result + (keyId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DirectoryServerEncryption(directoryServerId=$directoryServerId, " +
            "dsCertificateData=$dsCertificateData, rootCertsData=$rootCertsData, keyId=$keyId)"
    }

    /**
     * Fields are written in the order id, certificate, root list, keyId; the creator must read
     * them back in that same order or values shift.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(directoryServerId)
        out.writeString(dsCertificateData)
        out.writeStringList(rootCertsData)
        out.writeString(keyId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DirectoryServerEncryption> = ParcelableCreator(10)
    }
}
