/*
 * Parcelable wallet holding an optional last-four string; @Parcelize generates its parceling code.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GooglePayWallet(
    val dynamicLast4: String?
) : AbstractWallet(), Parcelable
