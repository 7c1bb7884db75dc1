/*
 * Holds a timestamp and three session identifiers, exposes the identifiers as a string map, and
 * writes itself to a Parcel. Equality and hashing cover all four fields, and reading back from a
 * Parcel goes through a shared creator selected by a type number.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.TimeUnit

class FraudDetectionData(
    val timestamp: Long,
    val guid: String,
    val muid: String,
    val sid: String
) : BillingDetailsLike {

    /**
     * The timestamp is left out, so the map holds only the three identifiers.
     */
    fun toMap(): Map<String, String> {
        return MapUtil.mapOf(
            "guid" to guid,
            "muid" to muid,
            "sid" to sid
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FraudDetectionData) return false

        if (guid != other.guid) return false
        if (muid != other.muid) return false
        if (sid != other.sid) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = guid.hashCode()
        result = 31 * result + muid.hashCode()
        result = 31 * result + sid.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "FraudDetectionData(guid=$guid, muid=$muid, sid=$sid, timestamp=$timestamp)"
    }

    /**
     * Fields are written in the order guid, muid, sid, timestamp, and a reader must consume them
     * in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(guid)
        out.writeString(muid)
        out.writeString(sid)
        out.writeLong(timestamp)
    }

    companion object {

        // Shared creator; 13 selects this type
        @JvmField
        val CREATOR: Parcelable.Creator<FraudDetectionData> = TypedParcelCreator(13)

        /**
         * Thirty minutes in milliseconds, which is 1,800,000.
         */
        @JvmField
        val SESSION_TIMEOUT = TimeUnit.MINUTES.toMillis(30L)
    }
}
