/*
 * ConnectionsResult that wraps one SessionResponse. Parcelling delegates entirely to the response,
 * so the CREATOR from ParcelableCreators(24) must read the response's own layout.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class CompletedResult(val response: SessionResponse) : ConnectionsResult() {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CompletedResult> =
            ParcelableCreators(24) as Parcelable.Creator<CompletedResult>
    }

    override fun describeContents() = 0

    /**
     * Reported as "Completed", not with the class name.
     */
    override fun toString(): String = "Completed(response=$response)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        response.writeToParcel(parcel, flags)
    }
}
