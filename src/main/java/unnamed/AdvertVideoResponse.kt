package unnamed

import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as SerializedKey

/**
 * Encapsulates the advert videos response.
 *
 * @property videos A collection of [Video2] objects, or null when absent.
 */
internal data class AdvertVideoResponse private constructor(
    @field:Exposed
    @field:SerializedKey("videos")
    private val videos: List<Video2>?,
) {
    /**
     * This is null only when the videos field is absent.
     */
    fun getFirstVideo(): Video2? = videos?.first()

    override fun toString(): String = "GetAdvertVideoRestResponse(videos=" + videos + ")"
}
