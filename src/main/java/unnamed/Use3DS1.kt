/*
 * A Parcelable StripeModel holding one url, with parcelling generated by Parcelize.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Use3DS1(val url: String) : StripeModel(), Parcelable
