/*
 * Carries the keys, logging switch, product usage tags, confirmation parameters and optional
 * status bar colour needed to confirm a payment intent, and flattens them into an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and any reader must take them back in that
 * same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Args that are necessary to confirm a [ConfirmIntentParams].
 *
 * @param confirmStripeIntentParams the confirmation parameters
 * @param statusBarColor an optional status bar color
 */
internal data class IntentConfirmationArgs(
    override val injectorKey: String,
    override val publishableKey: String,
    override val stripeAccountId: String?,
    override val enableLogging: Boolean,
    override val productUsage: Set<String>,
    val confirmStripeIntentParams: ConfirmIntentParams,
    override val statusBarColor: Int?
) : LauncherArgs() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(injectorKey)
        out.writeString(publishableKey)
        out.writeString(stripeAccountId)
        out.writeInt(if (enableLogging) 1 else 0)
        // The count goes first so a reader knows how many strings follow; an empty set writes just
        // 0.
        out.writeInt(productUsage.size)
        productUsage.forEach {
            out.writeString(it)
        }
        out.writeParcelable(confirmStripeIntentParams, flags)
        // A lone 0 marks a missing colour; with a colour, the flag 1 travels with its value.
        if (statusBarColor == null) {
            out.writeInt(0)
        } else {
            out.writeFlagAndInt(
                1,
                statusBarColor
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntentConfirmationArgs> = ParcelCreator3(5)
    }
}
