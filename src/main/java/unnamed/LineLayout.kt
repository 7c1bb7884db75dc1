/*
 * Static helpers for placing items that wrap into lines, with no state of their own. measureExtent
 * sizes one item. measureLines walks a list greedily, closing a line when the next item's basis
 * size no longer fits, and sums each line's largest other size. defaultMeasurer is a shared
 * AlignmentMeasurer built from the default alignment.
 */
package unnamed

abstract class LineLayout {

    companion object {
        @JvmField
        val defaultMeasurer: AlignmentMeasurer = AlignmentMeasurer(CompositionStrategy.defaultAlignment)

        @JvmStatic
        fun measureExtent(measurable: Measurable, constraints: Long, function: (Placeable) -> Unit): Int {
            val extent: Int
            if (AppUtils.weight(AppUtils.parentData(measurable)) == 0.0f) {
                val placeable: Placeable = measurable.measure(
                    DrawableUtils.forOrientation(DrawableUtils.copyConstraints(0, 0, 14, constraints), 1)
                )
                function.invoke(placeable)
                extent = placeable.d
            } else {
                extent = measurable.P(Int.MAX_VALUE)
            }
            return extent
        }

        // Total cross-axis size of the lines the items wrap into.
        @JvmStatic
        fun measureLines(
            list: List<Measurable>,
            measureBasis: TriFunction<Measurable, Int, Int, Number>,
            measureOther: TriFunction<Measurable, Int, Int, Number>,
            availableBasis: Int, availableOther: Int, crossAxisAlignmentSpacing: Int,
            maxBasis: Int
        ): Int {
            if (list.isEmpty()) {
                return 0
            } else {
                var next = CollectionUtils2.getOrNull(0, list)
                val first = next as Measurable?

                var otherSize: Int = if (first != null) measureOther.apply(first, 0, availableBasis).toInt() else 0
                // The first item gets no availableOther added, because no item precedes it on its
                // line.
                var basisSize: Int = if (first != null) measureBasis.apply(first, 0, otherSize).toInt() else 0

                val size: Int = list.size
                var remaining = availableBasis
                var index = 0
                var total = 0
                var lineMax = 0
                var lineStart = 0

                while (index < size) {
                    val item: Measurable = list[index]
                    next!!
                    remaining -= basisSize
                    lineMax = maxOf(lineMax, otherSize)
                    index++

                    next = CollectionUtils2.getOrNull(index, list)
                    val following = next as Measurable?
                    otherSize = if (following != null) measureOther.apply(following, index, availableBasis).toInt() else 0
                    basisSize = if (following != null) {
                        // availableOther is added as the gap before this item in case it joins the
                        // current line. The break branch below takes it off again when the item
                        // starts a new line instead.
                        measureBasis.apply(following, index, otherSize).toInt() + availableOther
                    } else {
                        0
                    }

                    // A line closes when it has overflowed, the list has ended, it holds maxBasis
                    // items, or the next item plus its gap would not fit. Example with
                    // availableBasis 10, availableOther 2 and basis sizes 4, 4, 4: remaining goes
                    // 6, then 0, the third item needs 6 and breaks, so there are two lines.
                    if (remaining < 0 || index == list.size ||
                        index - lineStart == maxBasis || remaining - basisSize < 0
                    ) {
                        total += lineMax + crossAxisAlignmentSpacing
                        basisSize -= availableOther
                        remaining = availableBasis
                        lineMax = 0
                        lineStart = index
                    }
                }

                // Each closed line added one crossAxisAlignmentSpacing, and removing the last one
                // leaves spacing only between lines.
                return total - crossAxisAlignmentSpacing
            }
        }
    }
}
