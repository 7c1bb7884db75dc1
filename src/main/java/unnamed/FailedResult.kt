/*
 * Wraps a payment failure's Throwable and numeric code so the failure can be written to and
 * rebuilt from a Parcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class FailedResult(
    val error: Throwable,
    val errorCode: Int,
) : PaymentResult2(), Parcelable {

    /**
     * The error is written first and the code second, and createFromParcel must read them back in
     * that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(error)
        out.writeInt(errorCode)
    }

    override fun describeContents() = 0

    override fun toString(): String = "Failed(error=$error, errorCode=$errorCode)"

    companion object CREATOR : Parcelable.Creator<FailedResult> {
        override fun createFromParcel(parcel: Parcel): FailedResult {
            return FailedResult(parcel.readSerializable() as Throwable, parcel.readInt())
        }

        override fun newArray(size: Int): Array<FailedResult?> {
            return arrayOfNulls(size)
        }
    }
}
