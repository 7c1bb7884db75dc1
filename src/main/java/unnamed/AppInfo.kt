/*
 * AppInfo carries an app's name, version, url and optional partner id; it can be passed between
 * Android components as a Parcelable and turned into a string-keyed map. The CREATOR rebuilds an
 * instance from a Parcel written by writeToParcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class AppInfo internal constructor(
    val name: String,
    val version: String?,
    val url: String?,
    val partnerId: String? = null
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AppInfo> = object : Parcelable.Creator<AppInfo> {
            // Fields are read back in the same order writeToParcel writes them. A null name
            // becomes an empty string.
            override fun createFromParcel(parcel: Parcel) =
                AppInfo(
                    name = parcel.readString().orEmpty(),
                    version = parcel.readString(),
                    url = parcel.readString(),
                    partnerId = parcel.readString(),
                )

            override fun newArray(size: Int) = arrayOfNulls<AppInfo>(size)
        }
    }

    /**
     * The map keeps null values, and partnerId appears under the key partner_id.
     */
    fun toMap() =
        mapOf(
            "name" to name,
            "version" to version,
            "url" to url,
            "partner_id" to partnerId
        )

    override fun describeContents() = 0

    /**
     * Changing this write order requires the same change in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(name)
        writeString(version)
        writeString(url)
        writeString(partnerId)
    }
}
