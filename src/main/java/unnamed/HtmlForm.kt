/*
 * Wraps one user-entered string as a parcelable FormInput value, and its equality, hash code, text
 * form and parcel contents all depend on that string alone.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class HtmlForm(
    val userEntry: String
) : FormInput() {
    /**
     * A value of 0 declares no special parcel contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is HtmlForm) {
            return false
        } else if (this.userEntry != other.userEntry) {
            return false
        } else {
            return true
        }
    }

    public override fun hashCode(): Int {
        return this.userEntry.hashCode()
    }

    public override fun toString(): String {
        return "HtmlForm(userEntry=" + this.userEntry + ")"
    }

    /**
     * Only userEntry is written, so whatever reads this parcel back must read exactly one string
     * to rebuild the form.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.userEntry)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<HtmlForm> = ParcelCreator(27) as Parcelable.Creator<HtmlForm>
    }
}
