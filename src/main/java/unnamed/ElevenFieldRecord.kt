/*
 * Carries the eleven transaction ids and error fields of a 3DS2 error and moves them through an
 * Android Parcel. writeToParcel writes each field as a nullable string, and CREATOR reads them
 * back in the same order, so the two lists must stay aligned field for field.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class ThreeDS2Error(
    val threeDSServerTransId: String?,

    val acsTransId: String?,

    val dsTransId: String?,

    val errorCode: String?,

    val errorComponent: String?,

    val errorDescription: String?,

    val errorDetail: String?,

    val errorMessageType: String?,

    val messageType: String?,

    val messageVersion: String?,

    val sdkTransId: String?,
) : BillingDetailsLike {
    /**
     * Adding, removing or reordering a field here needs the same change in createFromParcel, or
     * every later field is read into the wrong property.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(threeDSServerTransId)
        writeString(acsTransId)
        writeString(dsTransId)
        writeString(errorCode)
        writeString(errorComponent)
        writeString(errorDescription)
        writeString(errorDetail)
        writeString(errorMessageType)
        writeString(messageType)
        writeString(messageVersion)
        writeString(sdkTransId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ThreeDS2Error> {
            override fun createFromParcel(parcel: Parcel) =
                ThreeDS2Error(
                    threeDSServerTransId = parcel.readString(),
                    acsTransId = parcel.readString(),
                    dsTransId = parcel.readString(),
                    errorCode = parcel.readString(),
                    errorComponent = parcel.readString(),
                    errorDescription = parcel.readString(),
                    errorDetail = parcel.readString(),
                    errorMessageType = parcel.readString(),
                    messageType = parcel.readString(),
                    messageVersion = parcel.readString(),
                    sdkTransId = parcel.readString()
                )

            // Returns an all-null array of the requested size for the Parcelable framework to
            // fill.
            override fun newArray(size: Int) = arrayOfNulls<ThreeDS2Error?>(size)
        }
    }
}
