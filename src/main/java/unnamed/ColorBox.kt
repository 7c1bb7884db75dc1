package unnamed

import androidx.core.graphics.ColorUtils

/**
 * A box of the median-cut quantizer ([PriceCalculator] kind 0): the colors between [lowerIndex]
 * and [upperIndex] of the quantizer's sorted 15-bit colors, with their channel bounds and pixel
 * count.
 */
class ColorBox(val quantizer: PriceCalculator, val lowerIndex: Int, var upperIndex: Int) {
    var minRed = 0
    var maxRed = 0
    var minGreen = 0
    var maxGreen = 0
    var minBlue = 0
    var maxBlue = 0
    var population = 0

    init {
        fitBox()
    }

    val volume: Int
        get() = (maxRed - minRed + 1) * (maxGreen - minGreen + 1) * (maxBlue - minBlue + 1)

    /** Recomputes the bounds and the population from the colors the box now holds. */
    fun fitBox() {
        val colors = quantizer.primary as IntArray
        val histogram = quantizer.secondary as IntArray
        var minR = Int.MAX_VALUE
        var minG = Int.MAX_VALUE
        var minB = Int.MAX_VALUE
        var maxR = Int.MIN_VALUE
        var maxG = Int.MIN_VALUE
        var maxB = Int.MIN_VALUE
        var count = 0
        for (i in lowerIndex..upperIndex) {
            val color = colors[i]
            count += histogram[color]
            val r = (color shr 10) and 0x1f
            val g = (color shr 5) and 0x1f
            val b = color and 0x1f
            if (r > maxR) maxR = r
            if (r < minR) minR = r
            if (g > maxG) maxG = g
            if (g < minG) minG = g
            if (b > maxB) maxB = b
            if (b < minB) minB = b
        }
        minRed = minR
        maxRed = maxR
        minGreen = minG
        maxGreen = maxG
        minBlue = minB
        maxBlue = maxB
        population = count
    }
}

/** Orders boxes largest volume first, so the biggest box is split next. */
class BoxComparator(val kind: Int) : Comparator<ColorBox> {
    override fun compare(a: ColorBox, b: ColorBox): Int = b.volume - a.volume
}

/** One color the quantizer found, with how many pixels have it. */
class ColorSwatch(val rgb: Int, val population: Int) {
    private var hsl: FloatArray? = null

    fun getHsl(): FloatArray =
        hsl ?: FloatArray(3).also {
            ColorUtils.colorToHSL(rgb, it)
            hsl = it
        }
}

/** Decides which colors a palette may keep. */
fun interface SwatchFilter {
    fun isAllowed(rgb: Int, hsl: FloatArray): Boolean
}
