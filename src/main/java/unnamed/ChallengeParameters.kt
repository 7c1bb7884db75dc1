/*
 * Parcelable holder for five nullable challenge strings. writeToParcel writes them in declaration
 * order, so the CREATOR obtained from ParcelableCreators(1) must read them back in that same
 * order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class ChallengeParameters(
    val threeDsServerTransactionId: String?,
    val acsTransactionId: String?,
    val acsRefNumber: String?,
    val acsSignedContent: String?,
    val threeDSRequestorAppURL: String?
) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeParameters> =
            ParcelableCreators(1) as Parcelable.Creator<ChallengeParameters>
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Changing this order, or adding a field here but not in the CREATOR, shifts every later value
     * when the object is read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(threeDsServerTransactionId)
            writeString(acsTransactionId)
            writeString(acsRefNumber)
            writeString(acsSignedContent)
            writeString(threeDSRequestorAppURL)
        }
    }
}
