/*
 * Carries injection settings across a Parcel: writeToParcel writes the fields in a fixed order and
 * CREATOR reads them back in that same order, so the two methods must change together.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class InjectionParams(
    val injectorKey: String,
    val productUsage: Set<String>,
    val enableLogging: Boolean,
    val publishableKey: String,
    val stripeAccountId: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(injectorKey)
        // The set is written as a count followed by each string; the reader uses the count to size
        // and fill a LinkedHashSet, which keeps the written order.
        out.writeInt(productUsage.size)
        for (usage in productUsage) {
            out.writeString(usage)
        }
        // The Boolean is stored as an Int, and reading treats any nonzero value as true.
        out.writeInt(if (enableLogging) 1 else 0)
        out.writeString(publishableKey)
        // Only this string may be null; the reader takes it back without requireNotNull.
        out.writeString(stripeAccountId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InjectionParams> = object : Parcelable.Creator<InjectionParams> {
            override fun createFromParcel(parcel: Parcel): InjectionParams {
                val injectorKey = requireNotNull(parcel.readString())
                val size = parcel.readInt()
                val productUsage = LinkedHashSet<String>(size)
                for (index in 0 until size) {
                    productUsage.add(requireNotNull(parcel.readString()))
                }
                return InjectionParams(
                    injectorKey,
                    productUsage,
                    parcel.readInt() != 0,
                    requireNotNull(parcel.readString()),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<InjectionParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
