package unnamed

import kotlin.random.Random

/** Widths of a skeleton card's placeholder lines, as fractions of the card's width. */
object SkeletonSizes {
    fun randomWidthPercent(): Float = Random.nextDouble(0.5, 0.8).toFloat()
}
