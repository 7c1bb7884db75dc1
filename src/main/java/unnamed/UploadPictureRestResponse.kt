/*
 * A Gson model of a picture upload reply, with the photo under "photo" and a message under
 * "response". Helpers test whether a photo came back and whether the message reports an invalid
 * format.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UploadPictureRestResponse : ChallengeResponse() {

    @SerializedName("photo")
    @Expose
    private val picture: Photo? = null

    @SerializedName("response")
    @Expose
    private val response: String? = "Invalid photo format"

    fun getPicture(): Photo? {
        return this.picture
    }

    fun hasPicture(): Boolean {
        return this.picture != null
    }

    fun isInvalidPhotoFormat(): Boolean {
        // A substring match, so a message with extra text around the phrase still counts. A null
        // message gives false.
        return response != null && response.contains("Invalid photo format")
    }

    // region Equals / HashCode / ToString
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadPictureRestResponse) return false
        val that = other as UploadPictureRestResponse?
        if (picture != that!!.picture) return false
        if (response != that.response) return false
        return true
    }

    override fun hashCode(): Int {
        // A null picture or message adds 0, so an instance with both null hashes to 0.
        var result = picture?.hashCode() ?: 0
        result = 31 * result + (response?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UploadPictureRestResponse(picture=$picture, response=$response)"
    }
    // endregion
}
