/*
 * Launch arguments for confirming a Stripe payment intent, optionally under an account id, with a
 * fixed request code.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.stripe.android.model.StripeIntent

data class PaymentIntentArgs(
    val paymentIntent: StripeIntent,
    private val stripeAccountId: String?
) : LaunchArgs() {

    override val requestCode: Int
        get() = 50000

    override fun toConfirmArgs(): AnalyticsRequest {
        // Only the intent's client secret and the account id are passed on.
        return AnalyticsRequest(paymentIntent.clientSecret, stripeAccountId = stripeAccountId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The intent writes itself first, then the nullable account id follows.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        paymentIntent.writeToParcel(out, flags)
        out.writeString(stripeAccountId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentIntentArgs> = ParcelCreatorFactory(15)
    }
}
