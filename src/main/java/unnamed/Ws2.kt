/*
 * Parcelable wallet holding an optional dynamicLast4. writeToParcel writes only that string, and
 * CREATOR comes from ParcelCreator4.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class Ws2(val dynamicLast4: String?) : dt2() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.dynamicLast4)
    }

    override fun toString(): String = "AmexExpressCheckoutWallet(dynamicLast4=$dynamicLast4)"

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Ws2> = ParcelCreator4(22)
    }
}
