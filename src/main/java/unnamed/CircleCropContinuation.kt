package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Turns the result's drawable into a bitmap, applies the transformations in order
 * and wraps the output in a new [DrawableResult].
 */
internal suspend fun circleCrop(
    input: CoroutineScope,
    request: ImageLoadRequest,
    result: DrawableResult,
    toSizeOptions: ImageOptions,
    transformations: List<CircleCropTransformation>,
): DrawableResult {
    // Convert the input image to a bitmap if it's drawable.
    val drawable = result.drawable
    var bitmap = if (drawable is BitmapDrawable) {
        val bitmap = drawable.bitmap
        // A null config counts as ARGB_8888 for this check only; if accepted, the original bitmap
        // is used unchanged.
        val safeConfig = bitmap.config ?: Bitmap.Config.ARGB_8888
        if (safeConfig !in VALID_TRANSFORMATION_CONFIGS) {
            // Convert the bitmap's config to a valid input config for the transformation.
            drawable.toBitmap(toSizeOptions.config, toSizeOptions.size, toSizeOptions.scale, toSizeOptions.allowInexactSize)
        } else {
            bitmap
        }
    } else {
        // Draw the drawable into a bitmap.
        drawable.toBitmap(toSizeOptions.config, toSizeOptions.size, toSizeOptions.scale, toSizeOptions.allowInexactSize)
    }

    // Apply the transformations sequentially.
    for (transformation in transformations) {
        bitmap = transformation.transform(bitmap, toSizeOptions.size)
        // Cancellation is checked after each step, so a running transformation finishes before the
        // coroutine stops.
        input.coroutineContext.ensureActive()
    }

    // The sampling flag, source and memory cache key come from the input result.
    return DrawableResult(
        BitmapDrawable(request.context.resources, bitmap),
        result.isSampled,
        result.source,
        result.memoryCacheKey
    )
}
