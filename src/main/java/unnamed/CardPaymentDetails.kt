/*
 * Carries a card's cvc, network, setupFutureUsage and moto values as a Parcelable. writeToParcel
 * flattens them field by field, and the CREATOR from ParcelCreatorFactory supplies the reading
 * side, so both must keep the same field order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class CardPaymentDetails(
    val cvc: String?,
    val network: String?,
    val setupFutureUsage: SetupFutureUsage?,
    val moto: Boolean?
) : Parcelable {

    val type: ParcelableMeta = ParcelableMeta.Card

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CardPaymentDetails> = ParcelCreatorFactory(11)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "Card(cvc=$cvc, network=$network, setupFutureUsage=$setupFutureUsage, moto=$moto)"

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        with(out) {
            writeString(cvc)
            writeString(network)
            // Each nullable field is preceded by a 0/1 presence marker: null writes only 0, while
            // a value writes 1 and then the enum name or the 1/0 boolean.
            if (setupFutureUsage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(setupFutureUsage.name)
            }
            if (moto == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(
                    if (moto) 1 else 0
                )
            }
        }
    }
}
