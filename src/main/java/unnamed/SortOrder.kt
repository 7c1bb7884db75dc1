/*
 * A parcelable setup-intent search item holding keys, a client secret, a configuration and an
 * attach flag. toString and hashCode list every field, and writeToParcel writes them in a set
 * order for CREATOR to read back.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class ForSetupIntent(
    override val publishableKey: String,
    override val stripeAccountId: String?,
    override val clientSecret: String,
    override val configuration: SetupConfiguration,
    override val attachToIntent: Boolean
) : SearchItem() {

    override fun toString(): String {
        return "ForSetupIntent(publishableKey=" + publishableKey + ", stripeAccountId=" + stripeAccountId + ", " +
                "clientSecret=" + clientSecret + ", configuration=" + configuration + ", attachToIntent=" + attachToIntent + ')'
    }

    override fun hashCode(): Int {
        // Folds each field in with a factor of 31, and null stripeAccountId counts as 0; if every
        // hash were 0 and attachToIntent were true, the result would be 1.
        var result = publishableKey.hashCode() * 31
        result = (result + (stripeAccountId?.hashCode() ?: 0)) * 31
        result = (clientSecret.hashCode() + result) * 31
        result = (configuration.hashCode() + result) * 31
        return result + (if (attachToIntent) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is two strings, another string, the configuration parcelable and an int; a reader
     * must use the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(publishableKey)
        out.writeString(stripeAccountId)
        out.writeString(clientSecret)
        out.writeParcelable(configuration, flags)
        // Parcel has no boolean writer here, so true is written as 1 and false as 0.
        out.writeInt(if (attachToIntent) 1 else 0)
    }

    public companion object {
        /**
         * The static CREATOR field that Android looks up when it rebuilds the item from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ForSetupIntent> = ArgsCreator(21)
    }
}
