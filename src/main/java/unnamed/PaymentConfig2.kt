/*
 * Carries payment settings and writes them to a Parcel in a fixed field order, which the creator
 * must read back in the same order. The environment is stored by its enum name and each boolean as
 * 1 or 0.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class PaymentConfig2 internal constructor(
    internal val environment: PaymentEnvironment,
    internal val merchantCountryCode: String,
    internal val merchantName: String,
    /**
     * Indicates whether an email address should be collected.
     */
    internal val isEmailRequired: Boolean,
    internal val billingAddressConfig: BillingAddressConfig,
    /**
     * Indicates whether an existing payment method needs to be selected.
     */
    internal val existingPaymentMethodRequired: Boolean,
    /**
     * Enable credit card payment method support.
     */
    private val allowCreditCards: Boolean
): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Prints under the label Config and includes allowCreditCards even though that field is
     * private.
     */
    override fun toString(): String =
        "Config(environment=$environment, merchantCountryCode=$merchantCountryCode," +
                " merchantName=$merchantName, isEmailRequired=$isEmailRequired," +
                " billingAddressConfig=$billingAddressConfig, existingPaymentMethodRequired=$existingPaymentMethodRequired, " +
                "allowCreditCards=$allowCreditCards)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(environment.name)
        out.writeString(merchantCountryCode)
        out.writeString(merchantName)
        out.writeInt(if (isEmailRequired) 1 else 0)
        // Written inline with no null flag, since the field is non-null. Its own layout sits
        // between the email flag and the existing-method flag.
        billingAddressConfig.writeToParcel(out, flags)
        out.writeInt(if (existingPaymentMethodRequired) 1 else 0)
        out.writeInt(if (allowCreditCards) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentConfig2> = ConfigCreator(0)
    }
}
