package unnamed

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import android.graphics.drawable.Drawable

/**
 * Listener of an image request enqueued by [loader]: a loaded drawable gets its palette cached
 * under [url] and goes to [onSuccess]; a failure calls [onError].
 */
class ImageRequestCallbacks(
    val kind: Int,
    val onError: () -> Unit,
    val loader: DrawableImageLoader,
    val url: String?,
    val onSuccess: (Drawable) -> Unit,
) : ImageRequest.Listener {
    override fun onError(request: ImageRequest, result: ErrorResult) {
        onError()
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        loader.cachePalette(result.drawable, url)
        onSuccess(result.drawable)
    }
}
