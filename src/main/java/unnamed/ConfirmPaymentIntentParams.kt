/*
 * Holds the fields of a payment-intent confirm request and moves them through an Android Parcel.
 * The secondary constructor fills sourceParams, sourceId, returnUrl and receiptEmail with null and
 * forwards the rest to the primary one. writeToParcel writes every field in a fixed order, putting
 * a 1/0 presence int before each nullable nested object, so the reader behind CREATOR must read
 * them back in exactly that order. equals, hashCode and toString each cover all fourteen fields.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ConfirmPaymentIntentParams(
    val paymentMethodCreateParams: PaymentMethodCreateParams?,
    val paymentMethodId: String?,
    val sourceParams: SourceParams?,
    val sourceId: String?,
    val clientSecret: String,
    override var returnUrl: String?,
    val savePaymentMethod: Boolean?,
    val useStripeSdk: Boolean,
    val paymentMethodOptions: CardPaymentDetails?,
    val mandateId: String?,
    val mandateData: MandateDataParams?,
    val setupFutureUsage: Int,
    val shipping: ShippingInfo?,
    val receiptEmail: String?
) : ConfirmParams {

    /**
     * Passes null for sourceParams, sourceId, returnUrl and receiptEmail, so instances built here
     * carry none of those four values.
     */
    constructor(
        paymentMethodCreateParams: PaymentMethodCreateParams? = null,
        paymentMethodId: String? = null,
        clientSecret: String,
        savePaymentMethod: Boolean?,
        useStripeSdk: Boolean = false,

        paymentMethodOptions: CardPaymentDetails?,
        mandateId: String? = null,
        mandateData: MandateDataParams? = null,
        setupFutureUsage: Int = 0,
        shipping: ShippingInfo? = null
    ) : this(paymentMethodCreateParams, paymentMethodId, null, null,
        clientSecret, null, savePaymentMethod, useStripeSdk,
        paymentMethodOptions,
        mandateId,
        mandateData,
        setupFutureUsage,
        shipping,
        null
    )
    
    /**
     * Builds a new instance from the current fields; the receiver itself is not modified.
     */
    override fun withSavePaymentMethod(): ConfirmPaymentIntentParams {
        return ConfirmPaymentIntentParams(paymentMethodCreateParams, paymentMethodId, sourceParams, sourceId, clientSecret, returnUrl, savePaymentMethod, true, paymentMethodOptions, mandateId, mandateData, setupFutureUsage, shipping, receiptEmail)
    }

    /**
     * 0 means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nested object pattern: 1 followed by the object's own parcel form, or a single 0 when
        // null, so the reader must check the flag before reading the object.
        paymentMethodCreateParams?.let {
            out.writeInt(1)
            paymentMethodCreateParams.writeToParcel(out, flags)
        } ?: run {
            out.writeInt(0)
        }
        // writeString accepts null directly, which is why nullable strings get no separate
        // presence flag.
        out.writeString(paymentMethodId)
        this.sourceParams?.let {
            out.writeInt(1)
            this.sourceParams.writeToParcel(out, flags)
        } ?: run {
            out.writeInt(0)
        }
        out.writeString(sourceId)
        out.writeString(clientSecret)
        out.writeString(returnUrl)
        // A nullable Boolean takes up to two ints: false is written as 1 then 0, true as 1 then 1,
        // and null as a single 0.
        savePaymentMethod?.let {
            out.writeInt(1)
            out.writeInt(if (savePaymentMethod) 1 else 0)
        } ?: run {
            out.writeInt(0)
        }
        out.writeInt(if (useStripeSdk) 1 else 0)
        // writeParcelable records the class name with the contents and handles null itself, so no
        // flag is written here.
        out.writeParcelable(paymentMethodOptions, flags)
        out.writeString(mandateId)
        mandateData?.let {
            out.writeInt(1)
            mandateData.writeToParcel(out, flags)
        } ?: run {
            out.writeInt(0)
        }
        // A setupFutureUsage of 0 counts as unset and writes only 0; any other value writes 1 and
        // then the name from SetupFutureUsage.nameOf.
        if (setupFutureUsage != 0) {
            out.writeInt(1)
            out.writeString(SetupFutureUsage.nameOf(setupFutureUsage))
        } else {
            out.writeInt(0)
        }
        shipping.let {
            if (shipping != null) {
                out.writeInt(1)
                shipping.writeToParcel(out, flags)
            } else {
                out.writeInt(0)
            }
        }
        // Last field written; adding or reordering a field here requires the same change in the
        // CREATOR's reading code.
        out.writeString(receiptEmail)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmPaymentIntentParams) return false
        if (paymentMethodCreateParams != other.paymentMethodCreateParams) return false
        if (paymentMethodId != other.paymentMethodId) return false
        if (sourceParams != other.sourceParams) return false
        if (sourceId != other.sourceId) return false
        if (clientSecret != other.clientSecret) return false
        if (returnUrl != other.returnUrl) return false
        if (savePaymentMethod != other.savePaymentMethod) return false
        if (useStripeSdk != other.useStripeSdk) return false
        if (paymentMethodOptions != other.paymentMethodOptions) return false
        if (mandateId != other.mandateId) return false
        if (mandateData != other.mandateData) return false
        if (setupFutureUsage != other.setupFutureUsage) return false
        if (shipping != other.shipping) return false
        if (receiptEmail != other.receiptEmail) return false
        return true
    }

    /**
     * Standard 31-multiplier chain in the same field order as equals, with each null field
     * contributing 0.
     */
    override fun hashCode(): Int {
        var result = paymentMethodCreateParams?.hashCode() ?: 0
        result = 31 * result + (paymentMethodId?.hashCode() ?: 0)
        result = 31 * result + (sourceParams?.hashCode() ?: 0)
        result = 31 * result + (sourceId?.hashCode() ?: 0)
        result = 31 * result + clientSecret.hashCode()
        result = 31 * result + (returnUrl?.hashCode() ?: 0)
        result = 31 * result + (savePaymentMethod?.hashCode() ?: 0)
        result = 31 * result + (if (useStripeSdk) 1 else 0)
        result = 31 * result + (paymentMethodOptions?.hashCode() ?: 0)
        result = 31 * result + (mandateId?.hashCode() ?: 0)
        result = 31 * result + (if (mandateData == null) 0 else mandateData.data.hashCode())
        // An unset setupFutureUsage of 0 adds 0; other values are hashed through
        // EnumSupport.hashOf.
        result = 31 * result + (if (setupFutureUsage != 0) EnumSupport.hashOf(setupFutureUsage) else 0)
        result = 31 * result + (shipping?.hashCode() ?: 0)
        result = 31 * result + (receiptEmail?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // setupFutureUsage is shown through SetupFutureUsage.describe rather than as its raw int.
        return "ConfirmPaymentIntentParams(paymentMethodCreateParams=${paymentMethodCreateParams}, paymentMethodId=${paymentMethodId}, sourceParams=${sourceParams}, sourceId=${sourceId}, clientSecret=${clientSecret}, returnUrl=${returnUrl}, savePaymentMethod=$savePaymentMethod, useStripeSdk=$useStripeSdk, paymentMethodOptions=$paymentMethodOptions, mandateId=${mandateId}, mandateData=$mandateData, setupFutureUsage=${SetupFutureUsage.describe(setupFutureUsage)}, shipping=$shipping, receiptEmail=${receiptEmail})"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmPaymentIntentParams> = ParcelCreator5(27)
    }
}
