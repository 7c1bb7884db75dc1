/*
 * Parcelable value holding a client secret, an outcome code, an optional StripeException, a cancel
 * flag, a source id and record, and an account id. Instances are compared by value and copied with
 * new outcome and cancel values through copy. toBundle places an instance in a Bundle, and
 * writeToParcel flattens it in a fixed field order for CREATOR to read back.
 */
package unnamed

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import com.stripe.android.core.exception.StripeException

internal class Unvalidated(
    val clientSecret: String? = null,
    val flowOutcome: Int = 0,
    val exception: StripeException? = null,
    val canCancelSource: Boolean = false,
    val sourceId: String? = null,
    val source: ExtendedRecord? = null,
    val stripeAccountId: String? = null
) : Parcelable {

    /**
     * Only flowOutcome and canCancelSource must be given; exception defaults to the current one,
     * an explicit null clears it, and the other fields are carried over.
     */
    fun copy(
        flowOutcome: Int,
        exception: StripeException? = this.exception,
        canCancelSource: Boolean
    ) = Unvalidated(
        clientSecret = clientSecret,
        flowOutcome = flowOutcome,
        exception = exception,
        canCancelSource = canCancelSource,
        sourceId = sourceId,
        source = source,
        stripeAccountId = stripeAccountId
    )

    fun toBundle(): Bundle {
        // Stores the whole object under the key extra_args, which works because the class is
        // Parcelable.
        return bundleOf("extra_args" to this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Unvalidated) return false

        if (clientSecret != other.clientSecret) return false
        if (flowOutcome != other.flowOutcome) return false
        if (exception != other.exception) return false
        if (canCancelSource != other.canCancelSource) return false
        if (sourceId != other.sourceId) return false
        if (source != other.source) return false
        if (stripeAccountId != other.stripeAccountId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = clientSecret?.hashCode() ?: 0
        result = 31 * result + flowOutcome
        result = 31 * result + (exception?.hashCode() ?: 0)
        result = 31 * result + (if (canCancelSource) 1 else 0)
        result = 31 * result + (sourceId?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (stripeAccountId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Unvalidated(clientSecret=$clientSecret, flowOutcome=$flowOutcome, " +
                "exception=$exception, canCancelSource=$canCancelSource, sourceId=$sourceId, " +
                "source=$source, stripeAccountId=$stripeAccountId)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the wire format: the reader must take a string, int, serializable,
     * int, string, parcelable and string in exactly this sequence, or later fields are misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clientSecret)
        dest.writeInt(flowOutcome)
        dest.writeSerializable(exception)
        // The Boolean travels as an int, 1 for true and 0 for false.
        dest.writeInt(if (canCancelSource) 1 else 0)
        dest.writeString(sourceId)
        dest.writeParcelable(source, flags)
        dest.writeString(stripeAccountId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Unvalidated> = ArgsCreator(0)
    }
}
