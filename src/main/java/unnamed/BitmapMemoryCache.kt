package unnamed

import android.graphics.Bitmap
import coil.memory.MemoryCache

/** A memory cache of loaded bitmaps, keyed by the image loader's cache keys. */
interface BitmapMemoryCache {
    fun onBitmapLoaded(key: MemoryCache.Key, bitmap: Bitmap?, extras: Map<*, *>?, size: Int)

    fun getCallback(key: MemoryCache.Key): CachedBitmap?

    fun onLevelChanged(level: Int)

    fun clear()
}
