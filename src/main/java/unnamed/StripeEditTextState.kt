/*
 * Parcelable saved state holding a superState, an error message and a show-error flag; equality
 * and hashing use all three values. writeToParcel writes them in that order, so CREATOR must read
 * them back in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class StripeEditTextState(val superState: Parcelable?, val errorMessage: String?, val shouldShowError: Boolean) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StripeEditTextState> = ParcelCreator4(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StripeEditTextState) return false

        if (superState != other.superState) return false
        if (errorMessage != other.errorMessage) return false
        if (shouldShowError != other.shouldShowError) return false

        return true
    }

    override fun hashCode(): Int {
        var result = superState?.hashCode() ?: 0
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        result = 31 * result + (if (shouldShowError) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "StripeEditTextState(superState=$superState, errorMessage=$errorMessage, shouldShowError=$shouldShowError)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(superState, flags)
        out.writeString(errorMessage)
        // The flag is written as an int, 1 for true and 0 for false, so the reading side has to
        // turn it back into a boolean.
        out.writeInt(if (shouldShowError) 1 else 0)
    }
}
