/*
 * Parcelable bundle of payment session settings, session data, an active flag and optional window
 * flags.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Args(
    val paymentSessionConfig: PaymentSessionConfig,
    val paymentSessionData: PaymentSessionData,
    val isPaymentSessionActive: Boolean,
    val windowFlags: Int?
) : Parcelable
