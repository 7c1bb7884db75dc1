/*
 * Describes a successful image load: the drawable, the request that produced it, where the data
 * came from, cache keys and sampling flags. It extends ImageResult and compares and hashes by all
 * seven fields, as a data class would.
 */
package unnamed

import android.graphics.drawable.Drawable

public class SuccessResult(
    override val drawable: Drawable,
    override val source: ImageRequest,
    val dataSource: DataSourceKind,
    val memoryCacheKey: CacheKey?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean,
) : ImageResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SuccessResult &&
            drawable == other.drawable &&
            source == other.source &&
            dataSource == other.dataSource &&
            memoryCacheKey == other.memoryCacheKey &&
            diskCacheKey == other.diskCacheKey &&
            isSampled == other.isSampled &&
            isPlaceholderCached == other.isPlaceholderCached
    }

    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + dataSource.hashCode()
        // Null cache keys add 0, which keeps hashCode consistent with equals treating two nulls as
        // equal.
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }
}
