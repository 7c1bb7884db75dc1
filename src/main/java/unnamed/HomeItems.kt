package unnamed

/** The home screen's greeting: the user's avatar (null when signed out) beside the welcome header. */
data class WelcomeItem(val avatar: Any?, val header: Any?) : GroupItem2

/** Closes the card a home section draws its rows in. */
object CardBottom : GroupItem2

/** One blog post in the home screen's blog section. */
data class BlogsItemRow(
    val imageUrl: String,
    val title: String,
    val description: String,
    val date: Any?,
    val shortUrl: String,
    val isNew: Boolean,
    val key: Any?,
) : GroupItem2 {
    override fun getKey(): Any? = key
}

/** The home screen's blog section: its posts, newest first as the server sends them. */
data class BlogsItem(val posts: List<BlogsItemRow>) : GroupItem2
