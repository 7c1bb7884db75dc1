/*
 * Parcelable error with optional text fields, an optional payment method and an integer type where
 * 0 means unset. Equality compares every field. hashCode uses the same fields, mapping the type
 * through a hash lookup only when it is set, and toString shows the type by name. writeToParcel
 * writes the five strings in order, then a 0/1 presence flag before the payment method and another
 * before the type's code string, so a reader must read them back in that order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class StripeError(

    val code: String?,

    val declineCode: String?,

    val docUrl: String?,

    val message: String?,

    val param: String?,

    val paymentMethod: ParcelableInfo?,

    /**
     * Error type; 0 when no type is set.
     */
    val type: Int
) : BillingDetailsLike {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StripeError) return false

        if (code != other.code) return false
        if (declineCode != other.declineCode) return false
        if (docUrl != other.docUrl) return false
        if (message != other.message) return false
        if (param != other.param) return false
        if (paymentMethod != other.paymentMethod) return false

        return type == other.type
    }

    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (declineCode?.hashCode() ?: 0)
        result = 31 * result + (docUrl?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (param?.hashCode() ?: 0)
        result = 31 * result + (paymentMethod?.hashCode() ?: 0)
        // An unset type adds 0, so 0 never reaches the lookup.
        result = 31 * result + (if (type != 0) EnumHashes.hashOf(type) else 0)
        return result
    }

    override fun toString(): String {
        return "Error(code=$code, declineCode=$declineCode, docUrl=$docUrl, message=$message, param=$param" +
            ", paymentMethod=$paymentMethod, type=${ErrorTypes.nameOf(type)})"
    }

    /**
     * Write this object to the passed in parcel.
     *
     * @param out a parcel to write this object to
     * @param flags additional flags about how the object should be written
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(declineCode)
        out.writeString(docUrl)
        out.writeString(message)
        out.writeString(param)

        if (paymentMethod == null) {
            // A lone 0 marks a missing payment method. Nothing else is written for it.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            paymentMethod.writeToParcel(out, flags)
        }

        // An unset type writes only the 0 flag, with no code string after it.
        if (type == 0) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(ErrorTypes.codeOf(type))
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StripeError> = ParcelCreatorFactory(27)
    }
}
