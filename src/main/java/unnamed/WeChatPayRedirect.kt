/*
 * Parcelable redirect carrying WeChat payment details. Writing to a parcel is delegated entirely
 * to those details, and CREATOR is a RedirectCreator built with 13.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class WeChatPayRedirect(
    val weChat: WeChatPaymentDetails
) : RedirectBase(){
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        weChat.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeChatPayRedirect> = RedirectCreator(13)
    }
}
