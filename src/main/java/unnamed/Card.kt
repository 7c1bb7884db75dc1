/*
 * Holds payment card fields and flattens them into an Android Parcel; reading back goes through
 * the CardCreator exposed as CREATOR. Nullable Int and Set fields are written behind a 0/1
 * presence flag, so the reader must consume the values in exactly this order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class Card(
    val number: String? = null,
    val expiryMonth: Int? = null,
    val expiryYear: Int? = null,
    val cvc: String? = null,
    val token: String? = null,
    val attribution: Set<String>?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Card> = CardCreator(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(number)
        // Writes 0 alone for null; otherwise writes 1 then the value, e.g. expiryMonth = 7 writes
        // 1, 7.
        if (expiryMonth == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(expiryMonth)
        }
        if (expiryYear == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(expiryYear)
        }
        out.writeString(cvc)
        out.writeString(token)
        if (attribution == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Writes the size first, then each element in iteration order; an empty set writes 1,
            // 0.
            out.writeInt(attribution.size)
            for (item in attribution) {
                out.writeString(item)
            }
        }
    }

}
