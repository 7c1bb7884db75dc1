/*
 * Holds a photo URL that Gson reads from the url key; equality, hashing and toString all depend on
 * that single field.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProfilePhoto {

    @Expose
    @SerializedName("url")
    private var urlField: String? = null

    /**
     * Swaps every unmodified in the URL for large, so a/unmodified/b becomes a/large/b. A null or
     * blank result gives null.
     */
    fun getLargeUrl(): String? {
        return urlField
                ?.replace("unmodified", "large")
                ?.takeIf { it.isNotBlank() }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfilePhoto) return false

        if (urlField != other.urlField) return false

        return true
    }

    override fun hashCode(): Int {
        return urlField?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ProfilePhoto(urlField=$urlField)"
    }

}
