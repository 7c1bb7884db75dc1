/*
 * Builds an image fetcher for a model, where the kind given at construction fixes both the model's
 * expected type and the fetcher that is built. The Uri kinds return null for a Uri they don't
 * accept. Bitmaps, byte buffers and drawables go to LocalFileSource, and files go to FileFetcher.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri

import java.io.File
import java.nio.ByteBuffer

class FetcherFactory(
    private val kind: Int,
) : ModelFactory<Any> {

    override fun create(model: Any, options: ImageOptions): ImageFetcher? {
        when (kind) {
            0 -> {
                val uri = model as Uri
                // Kind 0 asks UriUtils.isSupported, while kind 3 and the default kind compare the
                // scheme exactly.
                return if (!UriUtils.isSupported(uri)) null else UriFetcher(uri, options, 0)
            }
            1 -> {
                val bitmap = model as Bitmap
                return LocalFileSource(bitmap, options, 0)
            }
            2 -> {
                val byteBuffer = model as ByteBuffer
                return LocalFileSource(byteBuffer, options, 1)
            }
            3 -> {
                val uri = model as Uri
                return if (uri.scheme != "content") null else UriFetcher(uri, options, 1)
            }
            4 -> {
                val drawable = model as Drawable
                return LocalFileSource(drawable, options, 2)
            }
            5 -> {
                val file = model as File
                return FileFetcher(file)
            }
            else -> {
                // Any kind above 5 or below 0 lands here and accepts only Uris with the
                // android.resource scheme.
                val uri = model as Uri
                return if (uri.scheme != "android.resource") null else UriFetcher(uri, options, 2)
            }
        }
    }
}
