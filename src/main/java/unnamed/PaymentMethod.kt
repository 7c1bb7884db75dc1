/*
 * Holds a payment method whose per-type details are all optional, and writes it to an Android
 * Parcel. writeToParcel writes the fields in a fixed order: id, created, liveMode, code, then each
 * nested detail object. Every nullable non-string field gets a 0/1 presence marker, and nested
 * objects write themselves. CREATOR rebuilds instances and has to read the same sequence in the
 * same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class PaymentMethod(
    val id: String?,
    val created: Long?,
    val liveMode: Boolean,
    val code: String?,
    val type: ParcelableMeta?,
    val billingDetails: BillingDetails?,
    val customerId: String?,
    val card: Card?,
    val cardPresent: CardPresent?,
    val fpx: FpxBankDetails?,
    val ideal: Ideal?,
    val sepaDebit: SepaDebit2?,
    val auBecsDebit: AuBecsDebit2?,
    val bacsDebit: BacsDebit?,
    val sofort: Sofort?,
    val upi: Upi?,
    val netbanking: Netbanking?,
    val usBankAccount: USBankAccount2?
) : BillingDetailsLike {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // writeString already handles null, but a Long needs its own marker: null writes only 0,
        // while 42 writes 1 followed by 42L.
        if (created == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(created)
        }
        // Booleans are stored as an int, 1 for true and 0 for false.
        dest.writeInt(if (liveMode) 1 else 0)
        dest.writeString(code)
        // Each nested object writes a 1 followed by its own fields, or a lone 0 when absent, so
        // the reader knows whether to parse it.
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            type.writeToParcel(dest, flags)
        }
        if (billingDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            billingDetails.writeToParcel(dest, flags)
        }
        dest.writeString(customerId)
        if (card == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            card.writeToParcel(dest, flags)
        }
        if (cardPresent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cardPresent.writeToParcel(dest, flags)
        }
        if (fpx == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fpx.writeToParcel(dest, flags)
        }
        if (ideal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            ideal.writeToParcel(dest, flags)
        }
        if (sepaDebit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sepaDebit.writeToParcel(dest, flags)
        }
        if (auBecsDebit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            auBecsDebit.writeToParcel(dest, flags)
        }
        if (bacsDebit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            bacsDebit.writeToParcel(dest, flags)
        }
        if (sofort == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sofort.writeToParcel(dest, flags)
        }
        if (upi == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            upi.writeToParcel(dest, flags)
        }
        if (netbanking == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            netbanking.writeToParcel(dest, flags)
        }
        if (usBankAccount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            usBankAccount.writeToParcel(dest, flags)
        }
    }

    /**
     * Returning 0 declares that there are no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethod> = ParcelCreator3(16)
    }
}
