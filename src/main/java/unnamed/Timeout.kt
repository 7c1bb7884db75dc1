/*
 * Parcelable record of a UI type code, an optional initial UI type and intent data. writeToParcel
 * writes the code, then an int presence flag (0 absent, 1 present), then the type's name only when
 * present, then the intent data's own fields; whatever reads it must consume them in that order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class Timeout(
    val uiTypeCode: String?,
    override val initialUiType: UiType?,
    override val intentData: IntentData,
) : TimeoutBase() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Timeout> = IndexedParcelCreator(17)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uiTypeCode)
        if (initialUiType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(initialUiType.name)
        }
        intentData.writeToParcel(out, flags)
    }
}
