/*
 * Video holds the video's id and its JSON status, and resolves that status into a VideoStatus.
 */
package unnamed

import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as JsonName

data class Video(
    val status: UploadState?,

    @field:Exposed
    @field:JsonName("status")
    private val rawStatus: String? = null,

    @field:Exposed
    @field:JsonName("video_id")
    private val id: String? = null
) {

    fun getId(): String? {
        return id
    }

    /**
     * A known raw string wins; for example, "Live" gives FINISHED. A null or unrecognised value
     * falls back to status.
     */
    fun resolveStatus() = when (rawStatus) {
        "Pending" -> VideoStatus.PROCESSING
        "Live" -> VideoStatus.FINISHED
        "Rejected" -> VideoStatus.FAILED
        else -> status
    }
}
