/*
 * Builds Coil caches for the owner's image loader. Kind 0 creates a disk cache in a subdirectory
 * of the app cache directory, capped at a fixed byte size. Any other kind creates a memory cache
 * from the owner's context.
 */
package unnamed

import java.io.File
import coil.disk.DiskCache.Builder as DiskCacheBuilder
import coil.memory.MemoryCache.Builder as MemoryCacheBuilder

class LoaderFactoryLambda(
    val owner: DrawableImageLoader,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val builder = DiskCacheBuilder()
                val cacheDir: File = owner.context.cacheDir
                // Placing the cache under cacheDir lets Android reclaim it when storage runs low.
                val file = cacheDir.resolve("image_manager_disk_cache")
                builder.directory(file)
                builder.maxSizePercent(0.0)
                // 20 MB
                builder.maxSizeBytes(20971520L)
                return builder.build()
            }
            else -> {
                val builder = MemoryCacheBuilder(owner.context)
                builder.maxSizePercent(0.0)
                builder.maxSizeBytes(0)
                return builder.build()
            }
        }
    }
}
