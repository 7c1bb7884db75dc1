package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Model for image data retrieved from API calls.
 */
data class Picture @JvmOverloads constructor(
        @SerializedName("caption") @Expose var caption: String? = null,
        @SerializedName("large_url") @Expose var largeUrl: String? = null,
        @SerializedName("photo_id") @Expose var id: String? = null,
        val videoUrl: String? = null,

        var cached: Boolean = false

) : Serializable {

    /**
     * Defaults are zero and false until set elsewhere after construction.
     */
    var fingerprint: Long = 0
    var isLoaded = false

    var pending = false

    /**
     * Picture id when it is set, otherwise the video url for videos or the large url
     * @return String unique id
     */
    val uniqueId: String?
        get() = if(!id.isNullOrBlank())
            /**
             * A blank id is skipped, so "" or spaces never serve as the id.
             */
            id
        else if(isVideo)
            /**
             * A video always keys by videoUrl, even when largeUrl is present.
             */
            videoUrl
        else
            largeUrl

    /**
     * Any non-null videoUrl, even empty, marks this as a video.
     */
    val isVideo: Boolean
        get() = videoUrl != null
}
