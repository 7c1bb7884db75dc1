package unnamed

import android.graphics.Bitmap
import android.util.Size
import androidx.camera.camera2.internal.compat.quirk.CamcorderProfileResolutionQuirk
import androidx.collection.LruCache
import coil.memory.MemoryCache

/** A bitmap held by the strong image cache, with its extras and its size in bytes. */
class CachedBitmap(val bitmap: Bitmap, val extras: Map<String, Any>, val size: Int)

/**
 * The strong image cache's entries, sized in bytes. An entry pushed out to make room moves to the
 * weak cache that [owner] holds in first.
 */
class BitmapLruCache(maxSize: Int, private val owner: UrgentInfoBinding) : LruCache<MemoryCache.Key, CachedBitmap>(maxSize) {
    val lock = Any()

    val currentSize: Int
        get() = size()

    val maxSize: Int
        get() = maxSize()

    override fun sizeOf(key: MemoryCache.Key, value: CachedBitmap): Int = value.size

    override fun entryRemoved(evicted: Boolean, key: MemoryCache.Key, oldValue: CachedBitmap, newValue: CachedBitmap?) {
        (owner.first as WeakMemoryCache2).set(key, oldValue.bitmap, oldValue.extras, oldValue.size)
    }
}

/** The video sizes the resolution quirks allow; with no quirk every size is allowed. */
class ResolutionFilter(val items: List<CamcorderProfileResolutionQuirk>) {
    val sizes: Set<Size> = items.flatMap { it.supportedResolutions }.toSet()
}
