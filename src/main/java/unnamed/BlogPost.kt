package unnamed

/** A post of the app's blog feed, as the home screen lists it and as it is cached between loads. */
class BlogPost @JvmOverloads constructor(
    private val imageUrl: String?,
    private val title: String?,
    private val description: String?,
    val id: String,
    private val shortUrl: String?,
    val isNew: Boolean,
    private val date: String? = null,
) {
    fun imageUrl(): String? = imageUrl

    fun title(): String? = title

    fun description(): String? = description

    fun date(): String? = date

    fun shortUrl(): String? = shortUrl
}
