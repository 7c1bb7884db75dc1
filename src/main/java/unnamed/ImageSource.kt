package unnamed

/** Where an image of a screen model comes from. */
interface ImageSource

/** How a loaded image is drawn. */
enum class ImageStyle { DEFAULT }

/** An image loaded from a URL. */
data class UrlImageSource(val url: String, val style: ImageStyle, val crossfade: Boolean) : ImageSource

object ImageSources {
    fun fromUrl(url: String, style: ImageStyle, crossfade: Boolean): ImageSource = UrlImageSource(url, style, crossfade)
}
