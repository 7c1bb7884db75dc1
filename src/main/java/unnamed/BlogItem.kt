package unnamed

import java.io.Serializable

/** One blog post card: its texts, its status badge and its picture. */
data class BlogItem(
    val id: String?,
    val title: String,
    val subtitle: String,
    val status: String,
    val imageUrl: String,
    val blogUrl: String?,
) : Serializable {
    val photoUrl: String get() = imageUrl
}
