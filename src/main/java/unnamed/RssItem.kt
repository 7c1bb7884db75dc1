package unnamed

/** One item of an RSS channel; [read] marks it as seen. */
data class RssItem(
    val title: String?,
    val description: String?,
    val link: String?,
    val id: String,
    val imageUrl: String?,
    val read: Boolean,
)
