/*
 * Parcelable arguments made of a client secret and a PaymentConfig. Equality and hashCode cover
 * both fields, and toString labels the object PaymentIntentArgs.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class PaymentIntentArgs2(
    val clientSecret: String,
    override val config: PaymentConfig
) : PaymentIntentBase() {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentIntentArgs2) return false

        if (clientSecret != other.clientSecret) return false
        if (config != other.config) return false

        return true
    }

    override fun hashCode(): Int {
        var result = clientSecret.hashCode()
        result = 31 * result + config.hashCode()
        return result
    }

    override fun toString(): String =
        "PaymentIntentArgs(clientSecret=$clientSecret, config=$config)"

    /**
     * Writes the secret first and then lets config write itself, so the creator must read them in
     * that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(clientSecret)
        config.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentIntentArgs2> = PaymentIntentArgsCreator(23)
    }
}
