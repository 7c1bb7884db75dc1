/*
 * Holds every option of one image load as read-only fields. These cover the source data and
 * context, the target and listener, the bitmap config and colour space, scaling and sizing,
 * transformations, tags and headers, the memory, disk and network cache policies, the placeholder,
 * error and fallback resource ids and drawables, and several factory objects. No field can be
 * reassigned, so a changed request comes from newBuilder and a RequestBuilder. equals and hashCode
 * compare requests by these options, so two requests built with the same values are equal and hash
 * alike.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.graphics.drawable.Drawable

/**
 * An immutable image request.
 *
 * @see RequestBuilder
 */
class ImageRequest(
    @JvmField val context: Context,
    @JvmField val data: Any,
    @JvmField val target: ImageTarget?,
    @JvmField val listener: ImageListener?,
    @JvmField val lifecycle: ImageKey?,
    @JvmField val diskCacheKey: String?,
    @JvmField val config: Bitmap.Config,
    @JvmField val colorSpace: ColorSpace?,
    @JvmField val scale: Scale,
    @JvmField val sizeOverride: Pair<*, *>?,
    @JvmField val transitionFactory: TransitionFactory?,
    @JvmField val transformations: List<*>,
    @JvmField val tags: Tags,
    @JvmField val sizes: Sizes,
    @JvmField val headers: Headers,
    @JvmField val allowConversionToBitmap: Boolean,
    @JvmField val allowHardware: Boolean,
    @JvmField val allowRgb565: Boolean,
    @JvmField val premultipliedAlpha: Boolean,
    @JvmField val memoryCachePolicy: CachePolicy,
    @JvmField val diskCachePolicy: CachePolicy,
    @JvmField val networkCachePolicy: CachePolicy,
    @JvmField val placeholderFactory: N30,
    @JvmField val errorFactory: N30,
    @JvmField val fallbackFactory: N30,
    @JvmField val onStartFactory: N30,
    @JvmField val sizeResolver: jF2,
    @JvmField val sizeAspect: AspectRatio,
    @JvmField val precision: PrecisionMode,
    @JvmField val decoderFactory: ConfigSource,
    @JvmField val fetcherFactory: ImageKey?,
    @JvmField val placeholderResId: Int?,
    @JvmField val placeholderDrawable: Drawable?,
    @JvmField val errorResId: Int?,
    @JvmField val errorDrawable: Drawable?,
    @JvmField val fallbackResId: Int?,
    @JvmField val fallbackDrawable: Drawable?,
    @JvmField val diskCache: DiskCache,
    @JvmField val memoryCache: BitmapOptions
) {

    companion object {
        @JvmStatic
        fun newBuilder(request: ImageRequest): RequestBuilder {
            // Hands this request and its context to RequestBuilder. Because the fields are all
            // val, this is the way to derive a request that differs in some options.
            return RequestBuilder(request, request.context)
        }
    }


    // Compares the fields one by one and stops at the first mismatch. scale, the three cache
    // policies and precision are compared by reference (===), which agrees with value equality
    // only where each distinct value is a single instance, as with enum constants. Any other type,
    // null included, gives false.
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is ImageRequest -> {
            context == other.context &&
                    data == other.data &&
                    target == other.target &&
                    listener == other.listener &&
                    lifecycle == other.lifecycle &&
                    diskCacheKey == other.diskCacheKey &&
                    config == other.config &&
                    colorSpace == other.colorSpace &&
                    scale === other.scale &&
                    sizeOverride == other.sizeOverride &&
                    transitionFactory == other.transitionFactory &&
                    transformations == other.transformations &&
                    tags == other.tags &&
                    sizes == other.sizes &&
                    headers == other.headers &&
                    allowConversionToBitmap == other.allowConversionToBitmap &&
                    allowHardware == other.allowHardware &&
                    allowRgb565 == other.allowRgb565 &&
                    premultipliedAlpha == other.premultipliedAlpha &&
                    memoryCachePolicy === other.memoryCachePolicy &&
                    diskCachePolicy === other.diskCachePolicy &&
                    networkCachePolicy === other.networkCachePolicy &&
                    placeholderFactory == other.placeholderFactory &&
                    errorFactory == other.errorFactory &&
                    fallbackFactory == other.fallbackFactory &&
                    onStartFactory == other.onStartFactory &&
                    fetcherFactory == other.fetcherFactory &&
                    placeholderResId == other.placeholderResId &&
                    placeholderDrawable == other.placeholderDrawable &&
                    errorResId == other.errorResId &&
                    errorDrawable == other.errorDrawable &&
                    fallbackResId == other.fallbackResId &&
                    fallbackDrawable == other.fallbackDrawable &&
                    sizeResolver == other.sizeResolver &&
                    sizeAspect == other.sizeAspect &&
                    precision === other.precision &&
                    decoderFactory == other.decoderFactory &&
                    diskCache == other.diskCache &&
                    memoryCache == other.memoryCache
        }
        else -> false
    }



    // Folds the fields with the usual multiply-by-31 pattern, and any null field adds 0. Example:
    // if context hashes to 7 and data to 3, the value after these two steps is 31 * 7 + 3 = 220.
    // Any request equal under equals has to give the same number, so a field added to equals needs
    // a matching term here.
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + (target?.hashCode() ?: 0)
        result = 31 * result + (listener?.hashCode() ?: 0)
        result = 31 * result + (lifecycle?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + config.hashCode()
        result = 31 * result + (colorSpace?.hashCode() ?: 0)
        result = 31 * result + scale.hashCode()
        result = 31 * result + (sizeOverride?.hashCode() ?: 0)
        // Only the presence of a transition factory counts, not the instance.
        result = 31 * result + (if (transitionFactory != null) TransitionFactory::class.java.hashCode() else 0)
        result = 31 * result + transformations.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + sizes.hashCode()
        result = 31 * result + headers.values.hashCode()
        result = 31 * result + allowConversionToBitmap.hashCode()
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        result = 31 * result + premultipliedAlpha.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        result = 31 * result + placeholderFactory.hashCode()
        result = 31 * result + errorFactory.hashCode()
        result = 31 * result + fallbackFactory.hashCode()
        result = 31 * result + onStartFactory.hashCode()
        result = 31 * result + sizeResolver.hashCode()
        result = 31 * result + sizeAspect.hashCode()
        result = 31 * result + precision.hashCode()
        result = 31 * result + decoderFactory.values.hashCode()
        result = 31 * result + (fetcherFactory?.hashCode() ?: 0)
        // A resource id adds its int value directly and a null id adds 0, so a null id and an id
        // of 0 hash alike, while equals still tells them apart.
        result = 31 * result + (placeholderResId ?: 0)
        result = 31 * result + (placeholderDrawable?.hashCode() ?: 0)
        result = 31 * result + (errorResId ?: 0)
        result = 31 * result + (errorDrawable?.hashCode() ?: 0)
        result = 31 * result + (fallbackResId ?: 0)
        result = 31 * result + (fallbackDrawable?.hashCode() ?: 0)
        result = 31 * result + diskCache.hashCode()
        result = 31 * result + memoryCache.hashCode()
        return result
    }

}
