/*
 * Caches palette results by id and derives colors for a horizontally scrolling list.
 * generatePalette samples a bitmap, then starts ImageColorTask on the thread pool with a
 * PaletteCallback that is given this cache. putEntry stores results in entries, and hasPalette
 * checks entries so repeat work is skipped. getScrollColor blends the colors of the two items
 * around the current scroll position.
 */
package unnamed

import android.animation.ArgbEvaluator
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.AsyncTask
import androidx.recyclerview.widget.RecyclerView

class PaletteCache(val app: Application) {
    val entries: MutableMap<String, PaletteEntry> = LinkedHashMap<String, PaletteEntry>()

    val colorEvaluator = ArgbEvaluator()

    fun generatePalette(
        id: String?,
        bitmap: Bitmap,
        onImageLoaded: () -> Unit
    ) {
        // Check we haven't already got one
        if (id == null || StringUtils3.isBlankOrEmpty(id) || hasPalette(id)) {
            return
        }
        // Check bitmap
        if (bitmap.width <= 0 || bitmap.height <= 0) {
            return
        }
        // The sample is half the width and a fifth of the height, each at least 1; for example, a
        // 200x50 bitmap gives 100x10.
        val sampleWidth = Math.max(1, bitmap.width / 2)
        val sampleHeight = Math.max(1, (bitmap.height * 0.2).toInt())

        val paletteGenerator = PaletteGenerator(bitmap)

        try {
            paletteGenerator.generate(sampleWidth, sampleHeight)
        } catch (e: Exception) {
            // A failure here is only reported, and the task below still starts.
            AnalyticsEventBus.recordNonFatal("generate palette", e)
        }

        val paletteCallback = PaletteCallback(this, id, onImageLoaded, 6)
        ImageColorTask(paletteGenerator, paletteCallback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
            paletteGenerator.bitmap)
    }

    fun hasPalette(id: String): Boolean {
        val paletteEntry = entries[id]
        // True only when an entry has a non-null color and paletteFound set, so an entry stored
        // with paletteFound false lets a later call regenerate.
        return paletteEntry?.color != null && paletteEntry.paletteFound
    }

    fun putEntry(bestSwatch: Int, mediaId: String?, paletteFound: Boolean) {
        mediaId?.let {
            if (!StringUtils3.isBlankOrEmpty(it)) {
                entries[it] = PaletteEntry(paletteFound, bestSwatch)
            }
        }
    }

    fun getScrollColor(recyclerView: RecyclerView, getColorFromImage: (Int) -> Int?): Int {
        val offset = recyclerView.computeHorizontalScrollOffset()
        val scrollX = offset
        val w = recyclerView.computeHorizontalScrollExtent()
        // For example, offset 250 with extent 100 gives 2.5, so items 3 and 2 blend with fraction
        // (300-250)/100 = 0.5, and the result moves toward item 2 as the fraction nears 1. An
        // exact multiple uses a single item's color.
        val scrollSegments = (scrollX.toFloat() / w.toFloat())
        val index = scrollSegments.toInt()
        val color: Int?
        val fraction: Float
        val start: Int?
        if (scrollSegments - index == 0.0f) {
            fraction = 1.0f
            color = getColorFromImage(index)
            start = color
        } else {
            val nextIndex = Math.ceil(scrollSegments.toDouble()).toInt()
            fraction = (nextIndex * w.toFloat() - scrollX.toFloat()) / w.toFloat()
            color = getColorFromImage(nextIndex)
            start = getColorFromImage(nextIndex - 1)
        }
        return colorEvaluator.evaluate(fraction, color ?: start ?: Color.TRANSPARENT,
            start ?: color ?: Color.TRANSPARENT) as Int
    }
}
