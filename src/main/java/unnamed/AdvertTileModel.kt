package unnamed

/**
 * An advert row of a list: the value handed back on a click, its title, picture, trailing icon,
 * up to three detail lines, the video album and badge when it has a video, and its key.
 */
data class AdvertTileModel(
    val value: AreaEvent,
    val title: Any?,
    val image: Any?,
    val trailingIcon: IconItem?,
    val line1: Any?,
    val line2: Any?,
    val line3: Any?,
    val album: Any?,
    val badge: IconItem?,
    val key: ActivityResult?,
) {
    companion object
}
