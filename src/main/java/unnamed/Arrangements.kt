/*
 * Computes main-axis offsets for a row of children. Each arrange function sums the child sizes,
 * derives a leading offset and a gap from the free space, then walks the sizes and writes each
 * child's start into outPosition at the same index. With reverseInput the walk starts at the last
 * index, so the last child gets the leading offset and the first child ends up furthest along. The
 * float variants keep an unrounded running position and round only when writing, so rounding error
 * never builds up. outPosition must be at least as long as sizes, or the writes throw.
 */
package unnamed

import kotlin.math.roundToInt

object Arrangements {
    val Center = CenterArrangement(4)
    val Start = StartArrangement(4)
    val End = EndArrangement(4)
    val SpaceAround = SpaceAroundArrangement(3)
    val SpaceBetween = SpacedArrangement(0)
    val SpaceEvenly = SpacedArrangement(3)
    val Top = SpacedArrangement(2)

    init {
        // Created but not kept.
        SpacedArrangement(1)
    }

    /**
     * Centers the whole block. For example, totalSize 100 and sizes [20, 30] give free space 50, a
     * start of 25 and positions [25, 45]; with reverseInput, index 1 gets 25 and index 0 gets 55.
     */
    fun arrangeCenter(
        totalSize: Int,
        sizes: IntArray,
        outPosition: IntArray,
        reverseInput: Boolean,
    ) {
        var consumedSize = 0
        for (size in sizes) {
            consumedSize += size
        }

        // Float division keeps the half pixel of an odd leftover: free space 5 starts at 2.5, and
        // roundToInt writes 3.
        var current = (totalSize - consumedSize).toFloat() / 2
        if (!reverseInput) {
            var index = 0
            for (size in sizes) {
                outPosition[index] = current.roundToInt()
                current += size.toFloat()
                index++
            }
        } else {
            for (index in sizes.size - 1 downTo 0) {
                val size = sizes[index]
                outPosition[index] = current.roundToInt()
                current += size.toFloat()
            }
        }
    }

    /**
     * totalSize is not taken, so children simply stack from 0, and any overflow runs past the far
     * edge.
     */
    fun arrangeStart(
        sizes: IntArray,
        outPosition: IntArray,
        reverseInput: Boolean,
    ) {
        var current = 0
        if (!reverseInput) {
            var index = 0
            for (size in sizes) {
                outPosition[index] = current
                current += size
                index++
            }
        } else {
            for (index in sizes.size - 1 downTo 0) {
                val size = sizes[index]
                outPosition[index] = current
                current += size
            }
        }
    }

    fun arrangeEnd(
        totalSize: Int,
        sizes: IntArray,
        outPosition: IntArray,
        reverseInput: Boolean,
    ) {
        var consumedSize = 0
        for (size in sizes) {
            consumedSize += size
        }

        // Integer arithmetic, so no rounding; if the sizes exceed totalSize the start goes
        // negative and the overflow spills past the leading edge.
        var current = totalSize - consumedSize
        if (!reverseInput) {
            var index = 0
            for (size in sizes) {
                outPosition[index] = current
                current += size
                index++
            }
        } else {
            for (index in sizes.size - 1 downTo 0) {
                val size = sizes[index]
                outPosition[index] = current
                current += size
            }
        }
    }

    fun arrangeSpaceAround(
        totalSize: Int,
        sizes: IntArray,
        outPosition: IntArray,
        reverseInput: Boolean,
    ) {
        var consumedSize = 0
        for (size in sizes) {
            consumedSize += size
        }

        val gapSize: Float
        if (sizes.isNotEmpty()) {
            // Each child gets an equal share of the free space, half of it on each side. totalSize
            // 100 and sizes [20, 20] give a gap of 30 and positions [15, 65]. An empty array
            // leaves the gap at 0 and writes nothing.
            gapSize = (totalSize - consumedSize).toFloat() / sizes.size
        } else {
            gapSize = 0.0f
        }

        var current = gapSize / 2
        if (!reverseInput) {
            var index = 0
            for (size in sizes) {
                outPosition[index] = current.roundToInt()
                current += size + gapSize
                index++
            }
        } else {
            for (index in sizes.size - 1 downTo 0) {
                val size = sizes[index]
                outPosition[index] = current.roundToInt()
                current += size + gapSize
            }
        }
    }

    fun arrangeSpaceBetween(
        totalSize: Int,
        sizes: IntArray,
        outPosition: IntArray,
        reverseInput: Boolean,
    ) {
        // Returning early keeps the gap divisor from being computed for zero children.
        if (sizes.isEmpty()) {
            return
        }

        var consumedSize = 0
        for (size in sizes) {
            consumedSize += size
        }

        // Gaps go only between children. totalSize 100 and sizes [20, 20, 20] give a gap of 20 and
        // positions [0, 40, 80]; max(…, 1) stops a single child from dividing by zero.
        val gapSize = (totalSize - consumedSize).toFloat() / Math.max(sizes.size - 1, 1)
        var current: Float
        // A lone child sits at 0 going forward but at the far end in reverse: totalSize 100 and
        // sizes [40] give 0 forward and 60 reversed.
        if (reverseInput && sizes.size == 1) {
            current = gapSize
        } else {
            current = 0.0f
        }

        if (!reverseInput) {
            var index = 0
            for (size in sizes) {
                outPosition[index] = current.roundToInt()
                current += size + gapSize
                index++
            }
        } else {
            for (index in sizes.size - 1 downTo 0) {
                val size = sizes[index]
                outPosition[index] = current.roundToInt()
                current += size + gapSize
            }
        }
    }

    fun arrangeSpaceEvenly(
        totalSize: Int,
        sizes: IntArray,
        outPosition: IntArray,
        reverseInput: Boolean,
    ) {
        var consumedSize = 0
        for (size in sizes) {
            consumedSize += size
        }

        // Free space is split into one more gap than there are children, so the outer edges match
        // the inner gaps. totalSize 100 and sizes [20, 20] give 60 / 3 = 20 and positions [20,
        // 60].
        val gapSize: Float = (totalSize - consumedSize).toFloat() / (sizes.size + 1)
        if (!reverseInput) {
            var current = gapSize
            var index = 0
            for (size in sizes) {
                outPosition[index] = current.roundToInt()
                current += size + gapSize
                index++
            }
        } else {
            var current = gapSize
            for (index in sizes.size - 1 downTo 0) {
                val size = sizes[index]
                outPosition[index] = current.roundToInt()
                current += size + gapSize
            }
        }
    }
}
