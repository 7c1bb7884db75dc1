/*
 * A Serializable Gson model for a photo that holds only a url read from the "url" key. Equality
 * and hashing use that url, and a null url hashes to 0.
 */
package unnamed

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonKey
import com.google.gson.annotations.Expose as Exposed

class Photo : Serializable {
    @Exposed
    @JsonKey("url")
    private var url: String? = null

    fun getUrl(): String? {
        return this.url
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Photo) {
            return false
        }
        if (this.url != other.url) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val url = this.url
        return if (url != null) url.hashCode() else 0
    }

    override fun toString(): String {
        return TextJoin.concat("Photo(url=", this.url, ")")
    }
}
