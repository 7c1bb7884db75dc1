/*
 * Holds a read-only snapshot of an intent's fields and exposes some of them through
 * StripeIntentRequest. Three Int fields, cancellationReason, status and setupFutureUsage, are
 * codes in which 0 means no value. Hashing and the parcel writer treat 0 specially and pass other
 * codes through helper objects, while toString passes every code through those helpers. equals and
 * hashCode cover every field, so two instances built from the same data compare equal and hash
 * alike. getNextActionType turns the class of nextActionData into an Int code.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * paymentMethodTypes, unactivatedPaymentMethods and linkFundingSources are non-null lists, so they
 * are written and hashed without a null check; amount is the only nullable Long.
 */
class StripeIntent constructor(
    private val intentId: String?,
    private val paymentMethodTypes: List<String>,
    private val amount: Long?,
    private val canceledAt: Long,
    private val cancellationReason: Int,
    private val captureMethod: CaptureMethod,
    private val clientSecret: String?,
    private val confirmationMethod: ConfirmationMethod,
    private val countryCode: String?,
    private val created: Long,
    private val currency: String?,
    private val description: String?,
    private val isLiveMode: Boolean,
    private val paymentMethod: ParcelableInfo?,
    private val paymentMethodId: String?,
    private val receiptEmail: String?,
    private val status: Int,
    private val setupFutureUsage: Int,
    private val lastPaymentError: StripeError2?,
    private val shipping: Shipping?,
    private val unactivatedPaymentMethods: List<String>,
    private val linkFundingSources: ArrayList<String>,
    private val nextActionData: RedirectBase?,
    private val paymentMethodOptionsJsonString: String?
) : StripeIntentRequest {

    override fun getPaymentMethod(): ParcelableInfo? {
        return this.paymentMethod
    }

    /**
     * Only status code 3 counts as canceled, and the raw Int is compared directly.
     */
    override fun isCanceled(): Boolean = status == 3

    override fun isLiveMode(): Boolean {
        return this.isLiveMode
    }

    @Override
    override fun getClientSecret(): String? {
        return this.clientSecret
    }

    override fun getId(): String? = this.intentId

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StripeIntent) return false
        val companion = other as StripeIntent

        // Fields are compared in declaration order with ==, so lists match by content and nullable
        // fields match when both are null.
        if (intentId != companion.intentId) return false
        if (paymentMethodTypes != companion.paymentMethodTypes) return false
        if (amount != companion.amount) return false
        if (canceledAt != companion.canceledAt) return false
        if (cancellationReason != companion.cancellationReason) return false
        if (captureMethod != companion.captureMethod) return false
        if (clientSecret != companion.clientSecret) return false
        if (confirmationMethod != companion.confirmationMethod) return false
        if (countryCode != companion.countryCode) return false
        if (created != companion.created) return false
        if (currency != companion.currency) return false
        if (description != companion.description) return false
        if (isLiveMode != companion.isLiveMode) return false
        if (paymentMethod != companion.paymentMethod) return false
        if (paymentMethodId != companion.paymentMethodId) return false
        if (receiptEmail != companion.receiptEmail) return false
        if (status != companion.status) return false
        if (setupFutureUsage != companion.setupFutureUsage) return false
        if (lastPaymentError != companion.lastPaymentError) return false
        if (shipping != companion.shipping) return false
        if (unactivatedPaymentMethods != companion.unactivatedPaymentMethods) return false
        if (linkFundingSources != companion.linkFundingSources) return false
        if (nextActionData != companion.nextActionData) return false
        return paymentMethodOptionsJsonString == companion.paymentMethodOptionsJsonString
    }

    override fun hashCode(): Int {
        // Starts from intentId's hash, or 0 when it is null, then folds in each later field as 31
        // * result + hash. For example, hashes 5 and 7 give 31 * 5 + 7 = 162.
        var result = intentId?.hashCode() ?: 0
        result = 31 * result + paymentMethodTypes.hashCode()
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + canceledAt.hashCode()
        // A non-zero code adds its IntEnums.ordinal instead of the raw Int, and 0 adds 0; equal
        // codes still give equal values, so the hash stays consistent with equals.
        result = 31 * result + (if (cancellationReason == 0) 0 else IntEnums.ordinal(cancellationReason))
        result = 31 * result + captureMethod.hashCode()
        result = 31 * result + (clientSecret?.hashCode() ?: 0)
        result = 31 * result + confirmationMethod.hashCode()
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        result = 31 * result + created.hashCode()
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        // isLiveMode adds 1 or 0 rather than Boolean.hashCode.
        result = 31 * result + (if (isLiveMode) 1 else 0)
        result = 31 * result + (paymentMethod?.hashCode() ?: 0)
        result = 31 * result + (paymentMethodId?.hashCode() ?: 0)
        result = 31 * result + (receiptEmail?.hashCode() ?: 0)
        result = 31 * result + (if (status == 0) 0 else IntEnums.ordinal(status))
        result = 31 * result + (if (setupFutureUsage == 0) 0 else IntEnums.ordinal(setupFutureUsage))
        result = 31 * result + (lastPaymentError?.hashCode() ?: 0)
        result = 31 * result + (shipping?.hashCode() ?: 0)
        result = 31 * result + unactivatedPaymentMethods.hashCode()
        result = 31 * result + linkFundingSources.hashCode()
        result = 31 * result + (nextActionData?.hashCode() ?: 0)
        result = 31 * result + (paymentMethodOptionsJsonString?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns the raw Int code, not the text that IntentEnumNames produces for it.
     */
    override fun getStatus(): Int = this.status

    @Override
    override fun getNextActionData(): RedirectBase? {
        return nextActionData
    }

    @Override
    override fun toString(): String {
        // Code fields go through SharedHelpers and IntentEnumNames rather than being printed raw,
        // and the text opens with PaymentIntent( whatever the class is called.
        val sb = StringBuilder()
        sb.append("PaymentIntent(id=")
        sb.append(intentId)
        sb.append(", paymentMethodTypes=")
        sb.append(paymentMethodTypes)
        sb.append(", amount=")
        sb.append(amount)
        sb.append(", canceledAt=")
        sb.append(canceledAt)
        sb.append(", cancellationReason=")
        sb.append(SharedHelpers.cancellationReasonName(cancellationReason))
        sb.append(", captureMethod=")
        sb.append(captureMethod)
        sb.append(", clientSecret=")
        sb.append(clientSecret)
        sb.append(", confirmationMethod=")
        sb.append(confirmationMethod)
        sb.append(", countryCode=")
        sb.append(countryCode)
        sb.append(", created=")
        sb.append(created)
        sb.append(", currency=")
        sb.append(currency)
        sb.append(", description=")
        sb.append(description)
        sb.append(", isLiveMode=")
        sb.append(isLiveMode)
        sb.append(", paymentMethod=")
        sb.append(paymentMethod)
        sb.append(", paymentMethodId=")
        sb.append(paymentMethodId)
        sb.append(", receiptEmail=")
        sb.append(receiptEmail)
        sb.append(", status=")
        sb.append(IntentEnumNames.statusName(status))
        sb.append(", setupFutureUsage=")
        sb.append(IntentEnumNames.setupFutureUsageName(setupFutureUsage))
        sb.append(", lastPaymentError=")
        sb.append(lastPaymentError)
        sb.append(", shipping=")
        sb.append(shipping)
        sb.append(", unactivatedPaymentMethods=")
        sb.append(unactivatedPaymentMethods)
        sb.append(", linkFundingSources=")
        sb.append(linkFundingSources)
        sb.append(", nextActionData=")
        sb.append(nextActionData)
        sb.append(", paymentMethodOptionsJsonString=")
        sb.append(paymentMethodOptionsJsonString)
        sb.append(")")
        return sb.toString()
    }

    /**
     * The when has no else branch, so it must cover every subtype of RedirectBase plus null, and a
     * new subtype will not compile until it is given a code here. UnmappedActionData,
     * SilentActionData and a null action all give 0.
     */
    override fun getNextActionType(): Int =
        when (this.nextActionData) {
            is SDKData ->
                2

            is NativeAuthFlowData ->
                1

            is RedirectData ->
                3

            is MEASURE ->
                7

            is SDKLegacyData ->
                8

            is CashAppPayRedirectData ->
                9

            is AlipayRedirectData ->
                5

            is UnmappedActionData, is SilentActionData, null ->
                0
        }

    @Override
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Values are written in declaration order, and a reader must consume them in that same
        // order. Nullable objects and Int codes are preceded by an Int flag: 1 when a value
        // follows and 0 when none does.
        parcel.writeString(intentId)
        parcel.writeStringList(paymentMethodTypes)

        // For an amount of 500 the parcel gets Int 1 and then Long 500; for null it gets only Int
        // 0.
        val amountValue = amount
        if (amountValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(amountValue)
        }
        parcel.writeLong(canceledAt)

        // Code 0 writes only the 0 flag; any other code writes 1 and then its string key, not the
        // Int itself.
        if (cancellationReason == 0) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(SharedHelpers.cancellationReasonKey(cancellationReason))
        }
        // Enum fields are written as their name strings.
        parcel.writeString(captureMethod.name)
        parcel.writeString(clientSecret)
        parcel.writeString(confirmationMethod.name)
        parcel.writeString(countryCode)
        parcel.writeLong(created)
        parcel.writeString(currency)
        parcel.writeString(description)
        parcel.writeInt(if (isLiveMode) 1 else 0)
        val paymentMethodValue = paymentMethod
        if (paymentMethodValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Nested objects write their own fields inline after the flag with no class name, so
            // the reader must already know their types.
            paymentMethodValue.writeToParcel(parcel, flags)
        }
        parcel.writeString(paymentMethodId)
        parcel.writeString(receiptEmail)

        if (status == 0) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // status and setupFutureUsage follow the same rule as cancellationReason, where 0
            // means absent.
            parcel.writeString(IntentEnumNames.statusCode(status))
        }
        if (setupFutureUsage == 0) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(IntentEnumNames.setupFutureUsageCode(setupFutureUsage))
        }
        val lastPaymentErrorValue = lastPaymentError
        if (lastPaymentErrorValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastPaymentErrorValue.writeToParcel(parcel, flags)
        }

        val shippingValue = shipping
        if (shippingValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shippingValue.writeToParcel(parcel, flags)
        }

        // writeStringList records the list size before the items.
        parcel.writeStringList(unactivatedPaymentMethods)
        parcel.writeStringList(linkFundingSources)
        // Unlike the inline writes above, writeParcelable records the object's class name before
        // its contents and handles null itself, so nextActionData needs no presence flag.
        parcel.writeParcelable(nextActionData, flags)
        parcel.writeString(paymentMethodOptionsJsonString)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StripeIntent> = IntentParcelCreator(1)
    }
}
