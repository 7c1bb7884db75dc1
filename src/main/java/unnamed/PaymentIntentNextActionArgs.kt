/*
 * Parcelable launcher arguments for a payment intent's next action; they add the intent's client
 * secret to the shared PaymentLauncherArgs fields.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentIntentNextActionArgs(
    override val injectorKey: String,
    override val publishableKey: String,
    override val stripeAccountId: String?,
    override val enableLogging: Boolean,
    override val productUsage: LinkedHashSet<String>,
    val paymentIntentClientSecret: String,
    override val statusBarColor: Int?
) : PaymentLauncherArgs(), Parcelable
