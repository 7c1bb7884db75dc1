/*
 * Holds the fields of a setup intent and writes them to a parcel in a fixed order, which any
 * reader must follow. The int-coded fields (cancellation reason, status and usage) treat 0 as
 * absent. Each is written as a 0 flag, or as a 1 flag followed by its code string, and it hashes
 * as 0 or as an enum hash. Nullable parcelable fields use the same 0/1 flag before their own data.
 * The next action type is chosen from the class of the next action data.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class representing the information contained by a Setup Intent.
 */
data class SetupIntent(

    override val id: String?,

    val cancellationReason: Int,

    val created: Long,

    val countryCode: String?,

    override val clientSecret: String?,

    val description: String?,

    override val isLiveMode: Boolean,

    override val paymentMethod: ParcelableInfo?,

    val paymentMethodId: String?,

    val paymentMethodTypes: List<String>,

    override val status: Int,

    val usage: Int,

    val lastSetupError: SetupError?,

    val unactivatedPaymentMethods: List<String>,

    val linkFundingSources: ArrayList<String>,

    override val nextActionData: RedirectBase?
) : StripeIntentRequest {

    /*            PUBLIC              */
    override fun isSucceeded() = status == 3

    /*            IMPLEMENTATION                */
    override fun describeContents(): Int {
        // No file descriptors are written, so the contents flags are 0.
        return 0
    }

    // 0 stands for no action type
    override fun getNextActionType(): Int = when (nextActionData) {
        is SdkNextAction -> 2

        is RedirectNextAction -> 1

        is DisplayOxxoDetails -> 3

        is DisplayNextAction -> 7

        is CashAppRedirect -> 9

        // The when has no else branch, so it must name every subtype; a new subtype of the next
        // action data needs a branch here.
        null, is AlipayRedirect, is PendingNextAction, is WeChatPayRedirect, is UnsupportedNextAction -> 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)

        // The flag comes before the code string, so a reader can tell an absent reason from a
        // written one.
        if (cancellationReason == 0) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(StringBuilderHelper.cancellationReasonCode(cancellationReason))
        }

        dest.writeLong(created)
        dest.writeString(countryCode)
        dest.writeString(clientSecret)
        dest.writeString(description)
        // The boolean is written with writeInt as 1 or 0.
        dest.writeInt((if (isLiveMode) 1 else 0))

        // Nullable parcelables use the same flag: 0 alone, or 1 followed by the object's own
        // fields.
        if (paymentMethod == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            paymentMethod.writeToParcel(dest, flags)
        }

        dest.writeString(paymentMethodId)
        // String lists are written whole, including their length.
        dest.writeStringList(paymentMethodTypes)

        if (status == 0) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(StringBuilderHelper.statusCode(status))
        }

        if (usage == 0) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(StringBuilderHelper.usageCode(usage))
        }

        if (lastSetupError == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            lastSetupError.writeToParcel(dest, flags)
        }

        dest.writeStringList(unactivatedPaymentMethods)
        dest.writeStringList(linkFundingSources)
        // This one uses writeParcelable instead of a flag, which records the class so that a
        // reader can restore the right subtype.
        dest.writeParcelable(nextActionData, flags)
    }

    /**
     * Each field is added to the running total, which is then multiplied by 31, in field order.
     * For example, with id null and cancellation reason 0, the first two steps give 0 and then (0
     * + 0) * 31 = 0.
     */
    override fun hashCode(): Int {
        var result = (id?.hashCode() ?: 0) * 31
        result = (result + (if (cancellationReason == 0) 0 else EnumHashes.hashOf(cancellationReason))) * 31
        // The long and list fields go through helpers that take the running value and the
        // multiplier 31.
        result = LongHashes.combine(created, result, 31)
        result = (result + (countryCode?.hashCode() ?: 0)) * 31
        result = (result + (clientSecret?.hashCode() ?: 0)) * 31
        result = (result + (description?.hashCode() ?: 0)) * 31
        result = (result + (if (isLiveMode) 1 else 0)) * 31
        result = (result + (paymentMethod?.hashCode() ?: 0)) * 31
        result = (result + (paymentMethodId?.hashCode() ?: 0)) * 31
        result = ListHashes.combine(paymentMethodTypes, result, 31)
        result = (result + (if (status == 0) 0 else EnumHashes.hashOf(status))) * 31
        result = (result + (if (usage == 0) 0 else EnumHashes.hashOf(usage))) * 31
        result = (result + (lastSetupError?.hashCode() ?: 0)) * 31
        result = ListHashes.combine(unactivatedPaymentMethods, result, 31)
        result = ListHashes.combine(linkFundingSources, result, 31)
        // The last field is added without being multiplied.
        return result + (nextActionData?.hashCode() ?: 0)
    }

    /**
     * The int-coded fields are printed through text helpers instead of as raw numbers.
     */
    override fun toString() =
        "SetupIntent(" +
                "id=" + id +
                ", cancellationReason=" + StringBuilderHelper.cancellationReasonText(cancellationReason) +
                ", created=" + created +
                ", countryCode=" + countryCode +
                ", clientSecret=" + clientSecret +
                ", description=" + description +
                ", isLiveMode=" + isLiveMode +
                ", paymentMethod=" + paymentMethod +
                ", paymentMethodId=" + paymentMethodId +
                ", paymentMethodTypes=" + paymentMethodTypes +
                ", status=" + StringBuilderHelper.statusText(status) +
                ", usage=" + StringBuilderHelper.usageText(usage) +
                ", lastSetupError=" + lastSetupError +
                ", unactivatedPaymentMethods=" + unactivatedPaymentMethods +
                ", linkFundingSources=" + linkFundingSources +
                ", nextActionData=" + nextActionData +
                ")"

    /*            OBJECT            */
    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where Android's parcel reading
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SetupIntent> = ParcelCreatorFactory(26)
    }
}
