/*
 * Holds the six values of an authentication request and flattens them into an Android Parcel. Five
 * fields are written as strings, while the transaction id writes itself inline through its own
 * writeToParcel; any reader must take the values back in exactly this declaration order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class AuthenticationRequestParameters constructor(
    @JvmField val deviceData: String,
    @JvmField val sdkTransactionId: ParcelableStyle,
    @JvmField val sdkAppId: String,
    @JvmField val sdkReferenceNumber: String,
    @JvmField val sdkEphemeralPublicKey: String,
    @JvmField val messageVersion: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "AuthenticationRequestParameters(deviceData=$deviceData, sdkTransactionId=$sdkTransactionId, sdkAppId=$sdkAppId, sdkReferenceNumber=$sdkReferenceNumber, sdkEphemeralPublicKey=$sdkEphemeralPublicKey, messageVersion=$messageVersion)"
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceData)
        // The transaction id is nested here, between deviceData and sdkAppId, in its own format
        // rather than as a string.
        sdkTransactionId.writeToParcel(dest, flags)
        dest.writeString(sdkAppId)
        dest.writeString(sdkReferenceNumber)
        dest.writeString(sdkEphemeralPublicKey)
        dest.writeString(messageVersion)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator2(13)
    }
}
