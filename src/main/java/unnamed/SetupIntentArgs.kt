/*
 * Parcelable launch arguments that carry setup intent data and an optional account id, and turn
 * into an AnalyticsRequest for launching. Equality and hashing cover both fields. writeToParcel
 * writes the setup intent first and then the account id, so CREATOR must read them back in that
 * order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class SetupIntentArgs(val setupIntent: SetupIntentData, val stripeAccountId: String?) : LaunchArgs() {

    /**
     * Every instance returns the same fixed request code.
     */
    override fun getRequestCode(): Int {
        return 50001
    }

    override fun toLauncherArgs(): AnalyticsRequest {
        // Only the client secret and the account id come from this object; every other argument is
        // a fixed value.
        return AnalyticsRequest(this.setupIntent.clientSecret, 0, null, false, null, null, this.stripeAccountId, 62)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SetupIntentArgs) {
            return false
        }
        val otherIntent = other.setupIntent
        if (this.setupIntent != otherIntent) {
            return false
        }
        if (this.stripeAccountId != other.stripeAccountId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val i = this.setupIntent.hashCode() * 31
        val accountId = this.stripeAccountId
        // Setup intent hash times 31, plus the account id's hash, or 0 when the id is null.
        return i + (if (accountId != null) accountId.hashCode() else 0)
    }

    override fun toString(): String {
        return "SetupIntentArgs(setupIntent=" + this.setupIntent + ", stripeAccountId=" + this.stripeAccountId + ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        this.setupIntent.writeToParcel(out, flags)
        out.writeString(this.stripeAccountId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SetupIntentArgs> = ParcelCreatorFactory(16)
    }
}
