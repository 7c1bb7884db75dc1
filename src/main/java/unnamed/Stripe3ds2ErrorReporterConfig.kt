/*
 * Wraps an optional SDK transaction id for error reporting. toMap gives a single
 * sdk_transaction_id entry when the id is present and an empty map when it is not. writeToParcel
 * writes a 0 or 1 presence flag ahead of the id so the reader can tell the two cases apart.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class Stripe3ds2ErrorReporterConfig(
    val sdkTransactionId: ParsableCreator?
) : ParamsProvider, Parcelable {
    override fun toMap() =
        sdkTransactionId?.let { _ ->
            mapOf("sdk_transaction_id" to sdkTransactionId.value)
        }
            ?: emptyMap<String, String>()

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {

        // A reader that finds the 0 flag reads nothing more for this object.
        if (this.sdkTransactionId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.sdkTransactionId.writeToParcel(dest, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Stripe3ds2ErrorReporterConfig) return false

        if (this.sdkTransactionId != other.sdkTransactionId) return false

        return true
    }

    /**
     * A null id hashes to 0.
     */
    override fun hashCode() = this.sdkTransactionId?.value?.hashCode() ?: 0

    override fun toString() = "Stripe3ds2ErrorReporterConfig(sdkTransactionId=${this.sdkTransactionId})"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Stripe3ds2ErrorReporterConfig> = ParcelableCreatorSwitch(25)
    }
}
