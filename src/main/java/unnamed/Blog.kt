package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents a blog post.
 */
internal data class Blog(

    /** Blog post title */
    @Expose @SerializedName("title") val title: String?,

    /** Blog post summary */
    @Expose @SerializedName("summary") val summary: String?,

    /** Blog post Url */
    @Expose @SerializedName("blogUrl") val blogUrl: String?,

    /** Blog post identifier */
    @Expose @SerializedName("id") val id: String,

    /** Blog post image Url */
    @Expose @SerializedName("imageUrl") val imageUrl: String?,

    /** Flag to indicate if instance has been designated a placeholder */
    val placeholder: Boolean,
)
