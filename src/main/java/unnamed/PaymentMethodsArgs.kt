/*
 * Immutable argument set for a payment-methods screen. It can be written to and rebuilt from a
 * Parcel.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentMethodsArgs(
    val initialPaymentMethodId: String?,
    val paymentMethodsFooterLayoutId: Int,
    val addPaymentMethodFooterLayoutId: Int,
    val isPaymentSessionActive: Boolean,
    val paymentMethodTypes: List<ParcelableMeta>,
    val paymentConfiguration: PaymentConfiguration?,
    val windowFlags: Int?,
    val billingAddressFields: BillingAddressFields,
    val shouldShowGooglePay: Boolean,
    val useGooglePay: Boolean,
    val canDeletePaymentMethods: Boolean
) : Parcelable {
    /**
     * The output is labelled "Args" rather than with the class name, and lists properties in
     * declaration order. Null values print as "null". Update this string whenever a property is
     * added or renamed, or it will silently omit that field.
     */
    override fun toString(): String {
        return "Args(initialPaymentMethodId=$initialPaymentMethodId" +
            ", paymentMethodsFooterLayoutId=$paymentMethodsFooterLayoutId" +
            ", addPaymentMethodFooterLayoutId=$addPaymentMethodFooterLayoutId" +
            ", isPaymentSessionActive=$isPaymentSessionActive" +
            ", paymentMethodTypes=$paymentMethodTypes" +
            ", paymentConfiguration=$paymentConfiguration" +
            ", windowFlags=$windowFlags" +
            ", billingAddressFields=$billingAddressFields" +
            ", shouldShowGooglePay=$shouldShowGooglePay" +
            ", useGooglePay=$useGooglePay" +
            ", canDeletePaymentMethods=$canDeletePaymentMethods)"
    }
}
