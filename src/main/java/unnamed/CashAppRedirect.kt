/*
 * Parcelable redirect whose parcel form is just the mobile auth URL, written as one string;
 * describeContents reports no special contents.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class CashAppRedirect(
    val mobileAuthUrl: String,
) : RedirectBase() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(mobileAuthUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CashAppRedirect> = ParcelCreator(5)
    }
}
