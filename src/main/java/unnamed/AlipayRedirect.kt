/*
 * Parcelable redirect data: writeToParcel writes data, authCompleteUrl, webViewUrl and returnUrl
 * in that order, so CREATOR from ParcelCreator4(3) must read them in that order.
 */
package unnamed

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class AlipayRedirect(val data: String, val authCompleteUrl: String?, val webViewUrl: Uri, val returnUrl: String?) :
  RedirectBase() {
  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(data)
    out.writeString(authCompleteUrl)
    out.writeParcelable(webViewUrl, flags)
    out.writeString(returnUrl)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AlipayRedirect> = ParcelCreator4(3)
  }
}
