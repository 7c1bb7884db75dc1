/*
 * Error record of nullable strings plus an optional string map, compared and hashed field by
 * field. It can be written both through Java serialization and through writeToParcel.
 * writeToParcel's order (seven strings, then the map) is what the CREATOR must mirror when reading
 * back.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

public class StripeError3(
    @JvmField public val type: String?,
    @JvmField public val message: String?,
    @JvmField public val code: String?,
    @JvmField public val param: String?,
    @JvmField public val declineCode: String?,
    @JvmField public val charge: String?,
    @JvmField public val docUrl: String?,
    @JvmField public val extraFields: Map<String?, String?>?
) : BillingDetailsLike, Serializable {
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<StripeError3> = ParcelCreator4(1)
    }

    /**
     * Only strings and ints are written, so no contents flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StripeError3) return false

        if (type != other.type) return false
        if (message != other.message) return false
        if (code != other.code) return false
        if (param != other.param) return false
        if (declineCode != other.declineCode) return false
        if (charge != other.charge) return false
        if (docUrl != other.docUrl) return false
        // Maps compare by their entries, so equal contents in different map classes still match.
        if (extraFields != other.extraFields) return false

        return true
    }

    /**
     * Null fields hash as 0, so an error with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (param?.hashCode() ?: 0)
        result = 31 * result + (declineCode?.hashCode() ?: 0)
        result = 31 * result + (charge?.hashCode() ?: 0)
        result = 31 * result + (docUrl?.hashCode() ?: 0)
        result = 31 * result + (extraFields?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StripeError(type=$type, message=$message, code=$code, param=$param, " +
            "declineCode=$declineCode, charge=$charge, docUrl=$docUrl, " +
            "extraFields=$extraFields)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(message)
        dest.writeString(code)
        dest.writeString(param)
        dest.writeString(declineCode)
        dest.writeString(charge)
        dest.writeString(docUrl)

        // The map is written as a presence int, its size, then each key and value in iteration
        // order. For example, {a=1} becomes 1, 1, "a", "1", while a null map becomes a single 0.
        if (extraFields == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(extraFields.size)
            // Keys and values may be null, and writeString records them as null strings.
            for (entry in extraFields) {
                dest.writeString(entry.key)
                dest.writeString(entry.value)
            }
        }
    }
}
