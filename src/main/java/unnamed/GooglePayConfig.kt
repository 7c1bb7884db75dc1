/*
 * Parcelable Google Pay setup holding environment, optional amount, country and currency codes,
 * email flag, merchant name and transaction id. Every field is a mutable var.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class GooglePayConfig(
    var environment: PaymentEnvironment,
    var amount: Int?,
    var countryCode: String,
    var currencyCode: String,
    var isEmailRequired: Boolean,
    var merchantName: String?,
    var transactionId: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written by enum name, so reading back needs the same constant name.
        dest.writeString(environment.name)
        // A null amount is written as 0 alone; 500 is written as 1 and then 500.
        when {
            amount == null -> {
                dest.writeInt(0)
            }
            else -> {
                dest.writeInt(1)
                dest.writeInt(amount!!)
            }
        }
        dest.writeString(countryCode)
        dest.writeString(currencyCode)
        // Boolean written as 1 or 0.
        dest.writeInt(if (isEmailRequired) 1 else 0)
        dest.writeString(merchantName)
        dest.writeString(transactionId)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<GooglePayConfig> = TypedParcelCreator(14) as Parcelable.Creator<GooglePayConfig>
    }
}
