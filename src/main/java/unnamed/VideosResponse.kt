package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The reply to get_videos: the advert's videos. */
class VideosResponse(
    @field:Expose
    @field:SerializedName("videos")
    private val videos: List<Video>?,
) {
    /** An absent list reads as no videos. */
    fun videos(): VideoList = videos.orEmpty()
}
