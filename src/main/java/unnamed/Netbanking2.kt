/*
 * Parcelable data class that carries a single bank string.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class Netbanking(val bank: String) : Parcelable
