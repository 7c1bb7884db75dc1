/*
 * Carries the arguments for a setup intent's next action across a Parcel and exposes them through
 * the base class's getters.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class SetupIntentNextActionArgs(
    private val injectorKey: String,
    private val publishableKey: String,
    private val stripeAccountId: String?,
    private val enableLogging: Boolean,
    private val productUsage: LinkedHashSet<String>,
    private val setupIntentClientSecret: String,
    private val statusBarColor: Int?,
) : FlagProviderBase() {
    override fun isLoggingEnabled(): Boolean {
        return enableLogging
    }

    override fun getInjectorKey(): String? {
        return injectorKey
    }

    override fun getProductUsage(): Set<String> {
        return productUsage
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getPublishableKey(): String {
        return publishableKey
    }

    override fun getStatusBarColor(): Int? {
        return statusBarColor
    }

    override fun getStripeAccountId(): String? {
        return stripeAccountId
    }

    /**
     * Field order must match what the creator reads back. The product usage set is written as its
     * count and then each string. The nullable status bar color is written as a 1 or 0 marker,
     * followed by the value when present.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(injectorKey)
        out.writeString(publishableKey)
        // writeString accepts null, so stripeAccountId needs no marker, unlike statusBarColor.
        out.writeString(stripeAccountId)
        out.writeInt(if (enableLogging) 1 else 0)
        out.writeInt(productUsage.size)
        productUsage.forEach { out.writeString(it) }
        out.writeString(setupIntentClientSecret)
        statusBarColor?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SetupIntentNextActionArgs> = ParcelCreator3(7)
    }
}
