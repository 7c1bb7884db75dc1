/*
 * Parcelable bundle of settings for adding a payment method: billing fields, customer attachment,
 * session state, footer layout and optional window flags. It writes itself to a parcel field by
 * field, and it compares and hashes on every field. The platform reads it back through the
 * CREATOR.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ItemState(
    val billingAddressFields: BillingAddressFields,
    val shouldAttachToCustomer: Boolean,
    val isPaymentSessionActive: Boolean,
    val paymentMethodType: ParcelableMeta,
    val paymentConfiguration: PaymentConfiguration?,
    val addPaymentMethodFooterLayoutId: Int,
    val windowFlags: Int?,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Order matters: a parcel holds no field names, so a reader must take the values in exactly
     * the order they are written here.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(billingAddressFields.name)
        // Booleans are written as ints, 1 for true and 0 for false.
        out.writeInt(if (shouldAttachToCustomer) 1 else 0)
        out.writeInt(if (isPaymentSessionActive) 1 else 0)
        paymentMethodType.writeToParcel(out, flags)
        // Each nullable field starts with a presence int. A null writes 0 and nothing after it; a
        // value writes 1 followed by the value.
        if (paymentConfiguration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            paymentConfiguration.writeToParcel(out, flags)
        }
        out.writeInt(addPaymentMethodFooterLayoutId)
        if (windowFlags == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(windowFlags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemState) return false

        if (billingAddressFields != other.billingAddressFields) return false
        if (shouldAttachToCustomer != other.shouldAttachToCustomer) return false
        if (isPaymentSessionActive != other.isPaymentSessionActive) return false
        if (paymentMethodType != other.paymentMethodType) return false
        if (paymentConfiguration != other.paymentConfiguration) return false
        if (addPaymentMethodFooterLayoutId != other.addPaymentMethodFooterLayoutId) return false
        if (windowFlags != other.windowFlags) return false

        return true
    }

    /**
     * This is the standard 31-multiplier combination over all fields, with booleans counted as 1
     * or 0 and nulls as 0. It covers the same fields as equals, so equal instances get equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = billingAddressFields.hashCode()
        result = 31 * result + (if (shouldAttachToCustomer) 1 else 0)
        result = 31 * result + (if (isPaymentSessionActive) 1 else 0)
        result = 31 * result + paymentMethodType.hashCode()
        result = 31 * result + (paymentConfiguration?.hashCode() ?: 0)
        result = 31 * result + addPaymentMethodFooterLayoutId
        result = 31 * result + (windowFlags?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Args(billingAddressFields=$billingAddressFields, " +
            "shouldAttachToCustomer=$shouldAttachToCustomer, " +
            "isPaymentSessionActive=$isPaymentSessionActive, " +
            "paymentMethodType=$paymentMethodType, " +
            "paymentConfiguration=$paymentConfiguration, " +
            "addPaymentMethodFooterLayoutId=$addPaymentMethodFooterLayoutId, " +
            "windowFlags=$windowFlags)"
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which the platform looks up by that name when it
         * reads the parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ItemState> = ParcelCreator2(4)
    }
}
