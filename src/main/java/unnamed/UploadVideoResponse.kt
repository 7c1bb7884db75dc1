package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The reply to a video upload: the advert's videos once the upload is in. */
class UploadVideoResponse(
    @field:Expose
    @field:SerializedName("videos")
    private val videos: List<Video>?,
) {
    /** An absent list reads as no videos. */
    fun videos(): VideoList = videos.orEmpty()
}
