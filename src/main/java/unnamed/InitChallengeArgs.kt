/*
 * Carries five values as one Parcelable value object. Equality, hash and text form cover every
 * field. writeToParcel writes the fields in declaration order, and the CREATOR from
 * IndexedParcelCreator(7) must read them back in that same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.security.KeyPair

class InitChallengeArgs(
    val sdkReferenceNumber: String,
    val sdkKeyPair: KeyPair,
    val challengeParameters: hO,
    val timeoutMins: Int,
    val intentData: vP0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitChallengeArgs) return false

        if (sdkReferenceNumber != other.sdkReferenceNumber) return false
        if (sdkKeyPair != other.sdkKeyPair) return false
        if (challengeParameters != other.challengeParameters) return false
        if (timeoutMins != other.timeoutMins) return false
        return intentData == other.intentData
    }

    override fun hashCode(): Int {
        var result = sdkReferenceNumber.hashCode()
        // Folds each field in with multiplier 31, in the same order equals compares them;
        // Integer.hashCode returns the int itself.
        result = 31 * result + sdkKeyPair.hashCode()
        result = 31 * result + challengeParameters.hashCode()
        result = 31 * result + Integer.hashCode(timeoutMins)
        result = 31 * result + intentData.hashCode()
        return result
    }

    override fun toString(): String {
        return "InitChallengeArgs(sdkReferenceNumber=$sdkReferenceNumber, sdkKeyPair=$sdkKeyPair, " +
            "challengeParameters=$challengeParameters, timeoutMins=$timeoutMins, intentData=$intentData)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sdkReferenceNumber)
        // KeyPair is written through Java serialization, while challengeParameters and intentData
        // write themselves using the same flags.
        dest.writeSerializable(sdkKeyPair)
        challengeParameters.writeToParcel(dest, flags)
        dest.writeInt(timeoutMins)
        intentData.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InitChallengeArgs> = IndexedParcelCreator(7)
    }
}
