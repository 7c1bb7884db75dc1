/*
 * Parcelable holder for an optional bank name, compared and hashed by that name alone.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class FpxBank(val bank: String?) : Parcelable {

	override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		// The bank string is the only parcel field, so reading it back takes a single string read.
		out.writeString(this.bank)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is FpxBank) return false

		if (bank != other.bank) return false

		return true
	}

	override fun hashCode(): Int = bank?.hashCode() ?: 0

	override fun toString(): String = "Fpx(bank=$bank)"

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<FpxBank> = ParcelCreatorFactory(3)
	}
}
