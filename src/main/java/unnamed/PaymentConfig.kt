/*
 * Holds payment settings as an immutable Parcelable value. writeToParcel flattens the seven fields
 * in a fixed order, and the reader behind CREATOR must consume them in the same order and
 * encoding. equals, hashCode and toString cover all seven fields, so two configs built from the
 * same settings compare and hash as equal.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class PaymentConfig(
    val environment: PaymentEnvironment,
    val merchantCountryCode: String,
    val merchantName: String,
    val isEmailRequired: Boolean,
    val billingAddressConfig: BillingAddressConfig,
    val existingPaymentMethodRequired: Boolean,
    val allowCreditCards: Boolean
) : Parcelable  {
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {

        // The environment is written as its enum constant name, so the reader has to map that name
        // back to a constant.
        dest.writeString(this.environment.name)
        dest.writeString(this.merchantCountryCode)
        dest.writeString(this.merchantName)
        // Booleans are written as 1 or 0 ints.
        dest.writeInt(if (this.isEmailRequired) 1 else 0)
        // The billing config writes its fields inline, without a class name, so the reader must
        // know which type to rebuild here.
        this.billingAddressConfig.writeToParcel(dest, flags)
        dest.writeInt(if (this.existingPaymentMethodRequired) 1 else 0)
        dest.writeInt(if (this.allowCreditCards) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentConfig) return false

        if (this.environment != other.environment) return false
        if (this.merchantCountryCode != other.merchantCountryCode)
            return false
        if (this.merchantName != other.merchantName) return false
        if (this.isEmailRequired != other.isEmailRequired) return false
        if (this.billingAddressConfig != other.billingAddressConfig) return false
        if (this.existingPaymentMethodRequired != other.existingPaymentMethodRequired)
            return false
        if (this.allowCreditCards != other.allowCreditCards) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field's hash is folded in and the running total is multiplied by 31, with booleans
        // counting as 1 or 0.
        var result = this.environment.hashCode() * 31
        result =
            HashCombiner.combine(
                this.merchantCountryCode,
                result,
                31
            )
        result =
            (HashCombiner.combine(
                this.merchantName,
                result,
                31
            ) + (if (this.isEmailRequired) 1 else 0)) * 31
        result = (result + this.billingAddressConfig.hashCode()) * 31
        result =
            (result + (if (this.existingPaymentMethodRequired) 1 else 0)) * 31

        // The last field is added without a further multiplication.
        return result + (if (this.allowCreditCards) 1 else 0)
    }

    /**
     * The text starts with "Config(" rather than the class name.
     */
    override fun toString() = "Config(" +
            "environment=${environment}, " +
            "merchantCountryCode=${merchantCountryCode}, " +
            "merchantName=${merchantName}, " +
            "isEmailRequired=${isEmailRequired}, " +
            "billingAddressConfig=${billingAddressConfig}, " +
            "existingPaymentMethodRequired=${existingPaymentMethodRequired}, " +
            "allowCreditCards=${allowCreditCards}" +
            ")"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentConfig> = TypedParcelCreator(19)
    }
}
