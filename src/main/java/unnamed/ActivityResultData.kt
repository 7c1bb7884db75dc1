package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

/**
 * Result code and optional data returned from a launched activity.
 */
public class ActivityResultData(
    @JvmField public val resultCode: Int,
    @JvmField public val data: Intent?,
) : Parcelable {

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<ActivityResultData> = ParcelCreator2(3)
    }

    /**
     * Returning 0 reports that the parcel carries no file descriptors.
     */
    public override fun describeContents(): Int = 0

    /**
     * @return a [String] representation of this [ActivityResultData]
     */
    override fun toString(): String = "ActivityResult{" +
        "resultCode=${
            when (resultCode) {
                Activity.RESULT_OK -> "RESULT_OK"
                Activity.RESULT_CANCELED -> "RESULT_CANCELED"
                else -> resultCode.toString()
            }
        }" +
        ", data=$data" +
        '}'

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or
     * Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        // A 0 or 1 flag comes before the optional Intent. The creator must read resultCode, then
        // the flag, and read an Intent only when the flag is 1.
        dest.writeInt(if (data == null) 0 else 1)
        data?.writeToParcel(dest, flags)
    }
}
