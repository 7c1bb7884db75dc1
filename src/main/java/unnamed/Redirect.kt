/*
 * Parcelable value holding a redirect's return URL, status code and URL, compared field by field.
 * writeToParcel emits returnUrl, then a presence flag for status followed by its name when the
 * status is nonzero, then url. CREATOR rebuilds instances through a creator switch.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class Redirect(val returnUrl: String?, status: Int, url: String?) : BillingDetailsLike {
    // 0 marks a missing status
    val status: Int
    val url: String?

    init {
        this.status = status
        this.url = url
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(returnUrl)
        // A zero status is written as the flag 0 alone, so the reader has to check the flag before
        // it reads a name.
        if (status == 0) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(StringBuilderHelper.nameOf(status))
        }
        out.writeString(url)
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Redirect) return false
        val redirect = o as Redirect
        if (if (returnUrl != null) returnUrl != redirect.returnUrl else redirect.returnUrl != null) return false
        if (status != redirect.status) return false
        return if (if (url != null) url != redirect.url else redirect.url != null) false else true
    }

    override fun hashCode(): Int {
        var result: Int = if (returnUrl != null) returnUrl.hashCode() else 0
        // A nonzero status is hashed through EnumCodec.hashOf rather than as a raw int, and a zero
        // status adds 0.
        result = 31 * result + if (status != 0) EnumCodec.hashOf(status) else 0
        result = 31 * result + if (url != null) url.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "Redirect(" +
                "returnUrl=" + returnUrl +
                ", status=" + StringBuilderHelper.describe(status) +
                ", url=" + url +
                ")"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Redirect> = ParcelableCreatorSwitch(7)
    }
}
