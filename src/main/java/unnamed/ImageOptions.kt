/*
 * Value holder for the settings of one image request, covering decoding config, target size, cache
 * policies and the placeholder, error and fallback images. Two instances are equal only when every
 * field matches. Scale and the three image sources must be the very same objects, while the other
 * fields use their own equals. hashCode folds the fields in a fixed order with the usual
 * multiply-by-31 scheme.
 */
package unnamed

import android.content.Context
import coil.size.Size
import android.graphics.Bitmap
import android.graphics.ColorSpace

/**
 * Immutable options for an image request.
 */
class ImageOptions(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val size: Size,
    val scale: Scale,
    val allowInexactSize: Boolean,
    val allowRgb565: Boolean,
    val premultipliedAlpha: Boolean,
    val diskCacheKey: String?,
    val memoryCachePolicy: MemoryCachePolicy,
    val transformations: Transformations,
    val diskCachePolicy: DiskCachePolicy,
    val placeholder: ImageSource,
    val error: ImageSource,
    val fallback: ImageSource,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ImageOptions) {
            // Scale, placeholder, error and fallback are compared by reference. Two options built
            // with separate but alike sources are therefore not equal.
            return context == other.context &&
                config == other.config &&
                colorSpace == other.colorSpace &&
                size == other.size &&
                scale === other.scale &&
                allowInexactSize == other.allowInexactSize &&
                allowRgb565 == other.allowRgb565 &&
                premultipliedAlpha == other.premultipliedAlpha &&
                diskCacheKey == other.diskCacheKey &&
                memoryCachePolicy == other.memoryCachePolicy &&
                transformations == other.transformations &&
                diskCachePolicy == other.diskCachePolicy &&
                placeholder === other.placeholder &&
                error === other.error &&
                fallback === other.fallback
        }
        return false
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, so field order
     * matters. For example, a running 5 and a next hash of 2 give 157. A null colorSpace or
     * diskCacheKey adds 0, and overflow wraps.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = (31 * result) + config.hashCode()
        result = (31 * result) + (colorSpace?.hashCode() ?: 0)
        result = (31 * result) + size.hashCode()
        result = (31 * result) + scale.hashCode()
        result = (31 * result) + allowInexactSize.hashCode()
        result = (31 * result) + allowRgb565.hashCode()
        result = (31 * result) + premultipliedAlpha.hashCode()
        result = (31 * result) + (diskCacheKey?.hashCode() ?: 0)
        result = (31 * result) + memoryCachePolicy.hashCode()
        // Hashes the transformations' items list, and on the next line the disk cache policy's
        // inner policy, rather than the wrapper objects.
        result = (31 * result) + transformations.items.hashCode()
        result = (31 * result) + diskCachePolicy.policy.hashCode()
        result = (31 * result) + placeholder.hashCode()
        result = (31 * result) + error.hashCode()
        result = (31 * result) + fallback.hashCode()
        return result
    }
}
