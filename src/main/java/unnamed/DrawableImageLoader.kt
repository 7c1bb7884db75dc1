package unnamed

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import java.io.File

/**
 * Wraps one derived image loader whose decoded bitmaps are software RGB_565 bitmaps, so they can
 * be read by palette generation and converted to bitmaps.
 */
class DrawableImageLoader(
    private val app: Application,
    private val paletteHelper: PaletteCache
) {
    // Derive a loader from the shared one, without hardware bitmaps and with RGB_565 decoding.
    private val imageLoader: ImageLoaderImpl = run {
        val base: ImageLoaderImpl = CompositionStrategy.imageLoader
            ?: synchronized(CompositionStrategy.lock) {
                CompositionStrategy.imageLoader ?: run {
                    // Touches the application context before the shared loader is built.
                    app.applicationContext
                    ImageLoaderBuilder(app, 4).build().also { CompositionStrategy.imageLoader = it }
                }
            }

        val builder = ImageLoaderBuilder(base)
        val options = builder.options
        // Only the first option is replaced with false; the other four are carried over from the
        // shared loader unchanged.
        builder.options = LoaderOptions(
            false,
            options.networkObserverEnabled,
            options.respectCacheHeaders,
            options.bitmapFactoryMaxParallelism,
            options.exifOrientationPolicy
        )
        // Hardware bitmaps keep their pixels out of reach of the CPU, which palette generation and
        // bitmap conversion need.
        builder.defaults = builder.defaults.copy(allowHardware = false)
        // RGB_565 stores 2 bytes per pixel instead of 4, so a 300 x 300 image takes 180,000 bytes
        // rather than 360,000.
        builder.defaults = builder.defaults.copy(bitmapConfig = Bitmap.Config.RGB_565)
        builder.memoryCache = lazy(AppComponentFactory2(7))
        builder.diskCache = lazy(LoaderComponentFactory(this, 0))
        builder.callFactory = lazy(LoaderComponentFactory(this, 1))
        builder.build()
    }



    /**
     * Loads [url], caches a palette for it and returns the image as a bitmap.
     */

    suspend fun loadDrawable(url: String?): Bitmap {

        val request = ALRequestBuilder(app).apply {
            data = url
        }.build()

        val result = Coroutines.runScoped {
            ExecuteRequest.execute(imageLoader, request)
        }

        // Throws a NullPointerException when the request produces no drawable, so failures reach
        // the caller as exceptions.
        val drawable = result.drawable!!

        // Generate a palette and cache it for later use
        cachePalette(drawable, url)

        return drawable.asBitmap()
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
                data = url
                transformations = arrayOf(Transformation()).toList().toImmutableList()
            }.build()

            val result = Coroutines.runScoped {
                ExecuteRequest.execute(imageLoader, request)
            }
            result.drawable?.asBitmap()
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
            data = url
            target(imageView)
            // A size of zero or below asks for the image at its original size.
            size = if (desiredSize > 0) SizeSpec(desiredSize) else Sizes.ORIGINAL
            listener = ImageRequestCallbacks(2, onError, this@DrawableImageLoader, url, onSuccess)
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
            data = bitmap
            // Both dimensions are set to desiredSize, so the image is resolved to a square.
            sizeResolver = FixedSizeResolver(ImageSize(PixelSize(desiredSize), PixelSize(desiredSize)))
            clipToSize()
        }.build()

        // Execute and await result.
        val result: ALExecuteResult = Coroutines.runScoped {
            ExecuteRequest.execute(
                imageLoader = imageLoader,
                request = request
            )
        }

        val drawable = result.drawable!!

        return drawable.asBitmap()
    }


    suspend fun loadFile(data: File?, desiredSize: Int): Bitmap {
        // Build a request that uses the provided file as data.
        val request = ALRequestBuilder(app).apply {
            this.data = data
            sizeResolver = FixedSizeResolver(ImageSize(PixelSize(desiredSize), PixelSize(desiredSize)))
            clipToSize()
        }.build()

        // Execute and await result.
        val result: ALExecuteResult = Coroutines.runScoped {
            ExecuteRequest.execute(
                imageLoader = imageLoader,
                request = request
            )
        }

        val drawable = result.drawable!!

        return drawable.asBitmap()
    }
}
