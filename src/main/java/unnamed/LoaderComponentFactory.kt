package unnamed

import coil.disk.DiskCache
import com.ralletix.App
import okhttp3.OkHttpClient

/**
 * Initializers of [loader]'s image loader, picked by [kind]: 0 the disk cache, 1 the HTTP call
 * factory.
 */
class LoaderComponentFactory<T>(val loader: DrawableImageLoader, val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> DiskCache.Builder().directory(App.instance.cacheDir.resolve("image_cache")).build()
        else -> OkHttpClient()
    } as T
}
