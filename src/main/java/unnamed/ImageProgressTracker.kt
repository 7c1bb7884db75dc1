/*
 * Maps image URLs to load listeners in one shared instance, which every DrawableImageLoader
 * reaches through progressTracker.
 */
package unnamed

/** Keeps the load listener registered for each image URL while its load runs. */
class ImageProgressTracker {
    private val listeners = HashMap<String, ImageLoadListener>()

    fun register(url: String, listener: ImageLoadListener) {
        // A second registration for the same URL replaces the first.
        listeners[url] = listener
    }

    fun unregister(url: String) {
        listeners.remove(url)
    }

    /**
     * Null when no listener is registered for the URL.
     */
    fun listenerFor(url: String): ImageLoadListener? = listeners[url]

    companion object {
        val shared = ImageProgressTracker()
    }
}

val DrawableImageLoader.progressTracker: ImageProgressTracker
    get() = ImageProgressTracker.shared

fun ImageLoadListener.register(tracker: ImageProgressTracker, url: String) {
    tracker.register(url, this)
}
