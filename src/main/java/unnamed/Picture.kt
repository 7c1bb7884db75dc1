package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Picture(
    caption: String?,
    largeUrl: String?,
    id: String?,
    videoUrl: String?,
    sortOrder: String?,
    cached: Boolean,
) : Serializable {

    @Expose
    @SerializedName("caption")
    private var caption: String? = caption

    @Expose
    @SerializedName("large_url")
    private var largeUrl: String? = largeUrl

    @Expose
    @SerializedName("photo_id")
    private var id: String? = id

    @JvmField
    val videoUrl: String? = videoUrl

    @JvmField
    val cached: Boolean = cached

    @Expose
    @SerializedName("sort_order")
    private val sortOrder: String? = sortOrder

    /**
     * timestamp and pending are left out of equals and hashCode.
     */
    @JvmField
    var timestamp: Long = 0

    @JvmField
    var pending = false

    constructor(
        caption: String? = null,
        largeUrl: String?,
        id: String? = null,
        videoUrl: String? = null,
        cached: Boolean = false,
    ) : this(caption, largeUrl, id, videoUrl, null, cached)

    /**
     * Retrieves the caption associated with this `Picture`.
     *
     * @return The caption associated with this `Picture`.
     */
    fun getCaption(): String? {
        return caption
    }

    /**
     * Retrieves the id associated with this `Picture`.
     *
     * @return The id associated with this `Picture`.
     */
    fun getId(): String? {
        return id
    }

    /**
     * Retrieves the url to the photo associated with this `Picture`.
     *
     * @return The url to the photo associated with this `Picture`.
     */
    fun getLargeUrl(): String? {
        return largeUrl
    }

    /**
     * Retrieves the sortOrder position associated with this `Picture`.
     *
     * @return The sortOrder position associated with this `Picture`.
     */
    fun getSortOrder(): String? {
        return sortOrder
    }

    /**
     * Retrieves the url to the  image for this `Picture`.
     *
     * @return The url to the photo associated with this `Picture`.
     */
    fun getDisplayUrl(): String? {
        // If there is a video, the video URL is shown in place of the large image.
        return if (hasVideo()) videoUrl else largeUrl
    }

    /**
     * Checks if this `Picture` has a video attached to it.
     *
     * @return True if the photo has a video attached to it.
     */
    fun hasVideo(): Boolean {
        return videoUrl != null
    }

    /**
     * Returns a copy flagged as cached; timestamp and pending are reset to their defaults in the
     * copy.
     */
    fun markCached(): Picture {
        return Picture(caption, largeUrl, id, videoUrl, sortOrder, true)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Picture) {
            return false
        }

        val picture = other as Picture?

        if (caption != picture!!.caption) {
            return false
        }
        if (largeUrl != picture.largeUrl) {
            return false
        }
        if (id != picture.id) {
            return false
        }
        if (videoUrl != picture.videoUrl) {
            return false
        }
        // A cached and an uncached copy of the same picture are not equal.
        if (cached != picture.cached) {
            return false
        }
        return sortOrder == picture.sortOrder
    }

    override fun hashCode(): Int {
        var result = caption?.hashCode() ?: 0
        result = 31 * result + if (largeUrl != null)
            largeUrl!!.hashCode()
        else
            0
        result = 31 * result + if (id != null)
            id!!.hashCode()
        else
            0
        result = 31 * result + if (videoUrl != null)
            videoUrl!!.hashCode()
        else
            0
        result = 31 * result + cached.hashCode()
        result = 31 * result + if (sortOrder != null)
            sortOrder!!.hashCode()
        else
            0
        return result
    }

    override fun toString(): String {
        return "Picture(caption=$caption, largeUrl=$largeUrl, id=$id, videoUrl=$videoUrl, cached=$cached, sortOrder=$sortOrder)"
    }
}
