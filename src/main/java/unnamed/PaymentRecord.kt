/*
 * Immutable authentication result with nullable nested response and error records, compared,
 * hashed and printed field by field. writeToParcel sets the layout the CREATOR must read back in
 * the same order: id, a flag plus ares, a flag plus created, source, state, liveMode as an int, a
 * flag plus error, fallbackRedirectUrl, then creq.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

public class PaymentRecord(
    @JvmField public val id: String?,
    @JvmField public val aresResponse: TwelveFieldRecord?,
    @JvmField public val created: Long?,
    @JvmField public val source: String?,
    @JvmField public val state: String?,
    @JvmField public val liveMode: Boolean,
    @JvmField public val error: ElevenFieldRecord?,
    @JvmField public val fallbackRedirectUrl: String?,
    @JvmField public val creq: String?,
) : BillingDetailsLike {
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PaymentRecord> = ParcelableCreatorSwitch(22)
    }

    /**
     * No file descriptors are written, so the contents flags are 0.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentRecord) return false

        if (id != other.id) return false
        if (aresResponse != other.aresResponse) return false
        if (created != other.created) return false
        if (source != other.source) return false
        if (state != other.state) return false
        if (liveMode != other.liveMode) return false
        if (error != other.error) return false
        if (fallbackRedirectUrl != other.fallbackRedirectUrl) return false
        if (creq != other.creq) return false

        return true
    }

    /**
     * Nulls hash as 0 and liveMode as 1 or 0. For example, a record with only liveMode true goes 0
     * through state, then 1, 31, 961, and finally 29791.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (aresResponse?.hashCode() ?: 0)
        result = 31 * result + (created?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (if (liveMode) 1 else 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (fallbackRedirectUrl?.hashCode() ?: 0)
        result = 31 * result + (creq?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Stripe3ds2AuthResult(id=$id, ares=$aresResponse, created=$created, source=$source," +
            " state=$state, liveMode=$liveMode, error=$error, fallbackRedirectUrl=" +
            "$fallbackRedirectUrl, creq=$creq)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Each nullable non-string value is preceded by a presence int so the reader knows whether
        // to read it. Strings need no flag because writeString stores null itself.
        if (aresResponse == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            aresResponse.writeToParcel(dest, flags)
        }
        if (created == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(created)
        }

        dest.writeString(source)
        dest.writeString(state)
        // The boolean is written as an int, 1 for true and 0 for false.
        dest.writeInt(if (liveMode) 1 else 0)

        if (error == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            error.writeToParcel(dest, flags)
        }

        dest.writeString(fallbackRedirectUrl)
        dest.writeString(creq)
    }
}
