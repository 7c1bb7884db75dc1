package unnamed

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.ImageLoader
import coil.size.Precision
import coil.size.Size
import java.io.File
import kotlinx.coroutines.coroutineScope
import coil.request.ImageRequest.Builder as ALRequestBuilder
import coil.request.ImageResult as ALExecuteResult
import coil.size.Dimension.Pixels as PixelSize
import coil.size.Size as ImageSize
import coil.size.SizeResolver as FixedSizeResolver
import coil.transform.CircleCropTransformation

/**
 * Wraps one derived image loader whose decoded bitmaps are software RGB_565 bitmaps, so they can
 * be read by palette generation and converted to bitmaps.
 */
class DrawableImageLoader(
    private val app: Application,
    private val paletteHelper: PaletteCache
) {
    /** The application the loader draws with. */
    val context: android.content.Context get() = app

    // Derive a loader from the shared one, without hardware bitmaps and with RGB_565 decoding.
    private val imageLoader: ImageLoader = run {
        val base: ImageLoader = Coil.imageLoader(app)

        val builder = base.newBuilder()
        // Only the first option is replaced with false; the other four are carried over from the
        // shared loader unchanged.
        builder.addLastModifiedToFileCacheKey(false)
        // Hardware bitmaps keep their pixels out of reach of the CPU, which palette generation and
        // bitmap conversion need.
        builder.allowHardware(false)
        // RGB_565 stores 2 bytes per pixel instead of 4, so a 300 x 300 image takes 180,000 bytes
        // rather than 360,000.
        builder.bitmapConfig(Bitmap.Config.RGB_565)
        builder.memoryCache(AppComponentFactory2(7))
        builder.diskCache { LoaderFactoryLambda(this, 0)() as coil.disk.DiskCache }
        builder.callFactory(LoaderComponentFactory(this, 1))
        builder.build()
    }



    /**
     * Loads [url], caches a palette for it and returns the image as a bitmap.
     */

    suspend fun loadDrawable(url: String?): Bitmap {

        val request = ALRequestBuilder(app).apply {
            data(url)
        }.build()

        val result = coroutineScope {
            imageLoader.execute(request)
        }

        // Throws a NullPointerException when the request produces no drawable, so failures reach
        // the caller as exceptions.
        val drawable = result.drawable!!

        // Generate a palette and cache it for later use
        cachePalette(drawable, url)

        return drawable.toBitmap()
    }

    /**
     * Builds and caches a palette for [url] from the bitmap of [drawable].
     */
    fun cachePalette(drawable: Drawable, url: String?) {
        // Without a URL there is no cache key, and without a BitmapDrawable there is no bitmap, so
        // no palette is made in either case.
        val safeUrl = url ?: return
        val bmp = (drawable as? BitmapDrawable)?.bitmap ?: return

        paletteHelper.generatePalette(safeUrl, bmp, AppComponentFactory2(11))
    }

    suspend fun loadBitmapOrNull(url: String?): Bitmap? {
        // Any exception thrown while building or running the request is turned into a null result.
        return try {
            val request = ALRequestBuilder(app).apply {
                data(url)
                transformations(arrayOf(CircleCropTransformation()).toList())
            }.build()

            val result = coroutineScope {
                imageLoader.execute(request)
            }
            result.drawable?.toBitmap()
        } catch (e: Exception) {
            null
        }
    }

    fun enqueueInto(
        url: String?,
        imageView: ImageView,
        onSuccess: (Drawable) -> Unit,
        onError: () -> Unit,
        desiredSize: Int = 300
    ) {
        // Ensure we scale to fill and crop excess so view bounds are fully covered.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val request = ALRequestBuilder(imageView.context).apply {
            data(url)
            target(imageView)
            // A size of zero or below asks for the image at its original size.
            size(if (desiredSize > 0) Size(desiredSize, desiredSize) else Size.ORIGINAL)
            listener(ImageRequestCallbacks(2, onError, this@DrawableImageLoader, url, onSuccess))
        }.build()

        imageLoader.enqueue(request)
    }



    /**
     * Loads [bitmap] at [desiredSize] x [desiredSize] pixels and returns the result as a bitmap.
     */
    suspend fun loadBitmap(
        bitmap: Bitmap?,
        desiredSize: Int
    ): Bitmap {

        // Build a request that uses the provided bitmap as data.
        val request = ALRequestBuilder(app).apply {
            data(bitmap)
            // Both dimensions are set to desiredSize, so the image is resolved to a square.
            size(FixedSizeResolver(ImageSize(PixelSize(desiredSize), PixelSize(desiredSize))))
            precision(Precision.EXACT)
        }.build()

        // Execute and await result.
        val result: ALExecuteResult = coroutineScope {
            imageLoader.execute(
                request = request
            )
        }

        val drawable = result.drawable!!

        return drawable.toBitmap()
    }


    suspend fun loadFile(data: File?, desiredSize: Int): Bitmap {
        // Build a request that uses the provided file as data.
        val request = ALRequestBuilder(app).apply {
            this.data(data)
            size(FixedSizeResolver(ImageSize(PixelSize(desiredSize), PixelSize(desiredSize))))
            precision(Precision.EXACT)
        }.build()

        // Execute and await result.
        val result: ALExecuteResult = coroutineScope {
            imageLoader.execute(
                request = request
            )
        }

        val drawable = result.drawable!!

        return drawable.toBitmap()
    }
}
