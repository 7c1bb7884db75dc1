/*
 * Parcelable warning that holds an id, message text and a severity level.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Warning(
	val id: String,
	val message: String,
	val severity: WarningSeverity
) : Parcelable
