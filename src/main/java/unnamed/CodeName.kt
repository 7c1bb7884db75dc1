/*
 * Parcelable pair of a code and a display name that writes the code first and then the name, and
 * prints as the name alone.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class CodeName constructor(val code: Code, val name: String) :
    Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        code.writeToParcel(out, flags)
        writeString(name)
    }

    override fun toString(): String = this.name

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CodeName> = TypedParcelCreator(1)
    }
}
