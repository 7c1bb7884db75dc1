/*
 * Carries a BACS account number and sort code through a Parcel, writing the account number first
 * and the sort code second.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class BacsDebit(
    var accountNumber: String,
    var sortCode: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accountNumber)
        out.writeString(sortCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BacsDebit> = ParcelCreator3(29)
    }
}
