/*
 * Checks whether a card number falls inside an inclusive low-to-high range of digit strings and
 * carries the range across Android parcels. When lengths differ, only the shared leading digits
 * are compared.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class BinRange(val low: String, val high: String) : ParcelableModel {

    // Only as many leading digits are compared as the shorter of the two numbers has
    fun matches(cardNumber: CardNumber): Boolean {
        val digits = cardNumber.digits
        // A card number that doesn't parse as a decimal never matches.
        val n = digits.toBigDecimalOrNull() ?: return false

        // Example with low "4000" and high "4999": digits "41" give 41 >= 40 and 41 <= 49, so they
        // match. Digits "5123456" are cut to 5123, which fails the high bound.
        val containsLow = if (digits.length < low.length) {
            n >= StringTools.prefix(digits.length, low).toBigDecimal()
        } else {
            StringTools.prefix(low.length, digits).toBigDecimal() >= low.toBigDecimal()
        }

        val smallerThanOrEqualToHigh = if (digits.length < high.length) {
            n <= StringTools.prefix(digits.length, high).toBigDecimal()
        } else {
            StringTools.prefix(high.length, digits).toBigDecimal() <= high.toBigDecimal()
        }

        return containsLow && smallerThanOrEqualToHigh
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(low)
        out.writeString(high)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BinRange> {
        override fun createFromParcel(parcel: Parcel): BinRange {
            // Fields are read in the same order writeToParcel writes them, and a null string
            // throws here.
            return BinRange(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BinRange?> {
            return arrayOfNulls(size)
        }
    }
}
