/*
 * Holds a card-number BIN range with its PAN length, brand and optional country, and makes it
 * Parcelable. Equality compares all four fields, and hashCode mixes the same fields with
 * multiplier 31 so that equal ranges hash alike. The parcel gets the fields in a fixed order, and
 * any reader must consume them in that same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class CardRange(
    val binRange: BinRange,
    val panLength: Int,
    val brandInfo: CardBrand,
    val country: String?
) : BillingDetailsLike {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CardRange) {
            return false
        }
        val that = other
        val thatBinRange = that.binRange
        if (binRange != thatBinRange) {
            return false
        }
        if (panLength != that.panLength) {
            return false
        }
        if (brandInfo != that.brandInfo) {
            return false
        }
        if (country != that.country) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val h = binRange.hashCode() * 31
        val h2 = HashUtils.combine(panLength, h, 31)
        val h3 = (brandInfo.hashCode() + h2) * 31
        // A null country adds 0 here, just as equals treats two null countries as equal.
        return h3 + (country?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "AccountRange(binRange=" + binRange + ", panLength=" + panLength + ", brandInfo=" + brandInfo + ", country=" + country + ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        binRange.writeToParcel(out, flags)
        out.writeInt(panLength)
        // Only the brand's name goes into the parcel, not the brand object itself.
        out.writeString(brandInfo.name)
        out.writeString(country)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardRange> = ParcelCreator2(0)
    }
}
