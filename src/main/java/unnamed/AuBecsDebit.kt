/*
 * Parcelable pair of a BSB number and an account number.
 */
package unnamed

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AuBecsDebit(
    var bsbNumber: String,
    var accountNumber: String
) : Parcelable
