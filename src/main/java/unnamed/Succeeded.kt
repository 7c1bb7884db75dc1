/*
 * Parcelable result holding a UI type code, an optional ChallengeUiType and ChallengeIntentData,
 * with equality and hashing over all three. writeToParcel writes the code first. Next comes a 0 or
 * 1 flag, and after a 1 the type's name. Last, the work is handed to intentData. CREATOR rebuilds
 * instances from parcels, so it must read in this same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

public class Succeeded(
    private val uiTypeCode: String,
    private val initialUiType: ChallengeUiType?,
    private val intentData: ChallengeIntentData,
) : TimeoutBase() {

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Succeeded> = IndexedParcelCreator(16)
    }

    override fun getInitialUiType(): ChallengeUiType? {
        return initialUiType
    }

    override fun getIntentData(): ChallengeIntentData {
        return intentData
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Succeeded) return false
        if (this.uiTypeCode != other.uiTypeCode) return false
        if (this.initialUiType != other.initialUiType) return false
        if (this.intentData != other.intentData) return false
        return true
    }

    override fun hashCode(): Int {
        val initialUiType = this.initialUiType
        val hashCode = initialUiType?.hashCode() ?: 0
        // Example: a code hash of 1, no type and an intent hash of 2 give ((1*31)+0)*31+2 = 963.
        return this.intentData.hashCode() + (((this.uiTypeCode.hashCode() * 31) + hashCode) * 31)
    }

    override fun toString(): String {
        val uiTypeCode = this.uiTypeCode
        val initialUiType = this.initialUiType
        val intentData = this.intentData
        val sb = StringBuilder("Succeeded(uiTypeCode=")
        sb.append(uiTypeCode)
        sb.append(", initialUiType=")
        sb.append(initialUiType)
        sb.append(", intentData=")
        sb.append(intentData)
        sb.append(")")
        return sb.toString()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.uiTypeCode)
        val initialUiType = this.initialUiType
        // The flag lets a reader know whether a name follows: null writes only 0, a present type
        // writes 1 and then its name.
        if (initialUiType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(initialUiType.name)
        }
        this.intentData.writeToParcel(out, flags)
    }
}
