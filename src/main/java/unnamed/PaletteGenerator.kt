/*
 * Picks two colours from the top-left region of a bitmap. generate sets the region size, capped at
 * the bitmap's size, and extract samples that region on a grid into a ColorProfile. Before any
 * generate call, extract covers the whole bitmap.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color

/** Samples the colours of a region of [bitmap]: the most saturated one preferred, the average one as alternative. */
class PaletteGenerator(val bitmap: Bitmap) {
    private var regionWidth = bitmap.width
    private var regionHeight = bitmap.height

    fun generate(width: Int, height: Int) {
        require(width > 0 && height > 0)
        regionWidth = minOf(width, bitmap.width)
        regionHeight = minOf(height, bitmap.height)
    }

    fun extract(): ColorProfile {
        // Keeps the grid near 64 samples per side: a 640×480 region gives step 10, so 64×48 pixels
        // are read; sides under 128 give step 1.
        val step = maxOf(1, maxOf(regionWidth, regionHeight) / 64)
        val hsv = FloatArray(3)
        var count = 0L
        var red = 0L
        var green = 0L
        var blue = 0L
        var preferred: Int? = null
        var bestScore = -1f
        for (y in 0 until regionHeight step step) {
            for (x in 0 until regionWidth step step) {
                val pixel = bitmap.getPixel(x, y)
                // Pixels under half opacity count toward neither the average nor the preferred
                // colour.
                if (Color.alpha(pixel) < 128) continue
                count++
                red += Color.red(pixel)
                green += Color.green(pixel)
                blue += Color.blue(pixel)
                Color.colorToHSV(pixel, hsv)
                // Favours saturated colours with brightness near 0.6; a grey pixel (saturation 0)
                // scores 0.
                val score = hsv[1] * (1f - Math.abs(hsv[2] - 0.6f))
                if (score > bestScore) {
                    bestScore = score
                    preferred = pixel or 0xFF000000.toInt()
                }
            }
        }
        val swatches = LinkedHashMap<ColorTarget, ColorSample>()
        // With no opaque samples the profile is empty, avoiding division by zero.
        if (count > 0) {
            preferred?.let { swatches[ColorTarget.PREFERRED] = ColorSample(it) }
            swatches[ColorTarget.ALTERNATIVE] =
                ColorSample(Color.rgb((red / count).toInt(), (green / count).toInt(), (blue / count).toInt()))
        }
        return ColorProfile(swatches)
    }
}
