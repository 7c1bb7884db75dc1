package unnamed

/**
 * Tracks the offset and size of each section item by its key.
 *
 * @param startIndex the start index; must not be negative.
 * @param items the section items, each with a key and a size.
 */
internal class SectionOffsetTracker(
    val startIndex: Int,
    val items: ArrayList<SectionItem>
) {

    internal val offsets = ArrayList<SectionOffset>()

    internal var size = 0

    /**
     * The item keys mapped to their offset and size entries.
     */
    private val itemsByKey: HashMap<Any, SectionOffset>

    /**
     * The index of the item with the starting offset.
     */
    private val lazyIndex = LazyFactory.createUnsafe {
        // First get the start offset.
        val first = offsets.getOrNull(0)
        val startOffset = if (first != null) {
            first.offset
        } else {
            startIndex
        }

        // Iterate until the cumulative offset equals start index.
        var index = -1
        // With startIndex 0 and any entries present, this yields 0. With no entries it stays -1.
        var cumulativeOffset = 0
        for (i in offsets.indices) {
            val entry = offsets[i]

            if (cumulativeOffset == startIndex) {
                index = i
                break
            }

            if (startOffset == entry.offset) {
                index++
                cumulativeOffset += entry.size
            }
        }

        return@createUnsafe index
    }

    /**
     * Offsets are running totals of sizes, so sizes 2, 3, 4 give offsets 0, 2, 5.
     */
    init {
        if (startIndex < 0) {
            throw IllegalArgumentException("Invalid start index")
        }

        val map = HashMap<Any, SectionOffset>()
        var cumulativeOffset = 0
        for (index in items.indices) {
            val item = items[index]

            // Build the offset and add the keyed entry.
            val offset = SectionOffset(
                index, cumulativeOffset, item.size
            )
            // A repeated key keeps only its last item's entry, but every item still adds to the
            // running offset.
            map[item.key] = offset

            // Update the cumulative offset.
            cumulativeOffset += item.size
        }
        this.itemsByKey = map
    }

    /**
     * Gets the offset position of a given item.
     *
     * @param item the offset tracked item.
     * @return the offset position. If the provided item identifier is not valid or does not exist
     * then -1 is returned.
     */
    internal fun getPosition(item: SectionItem): Int {
        val itemState = itemsByKey[item.key]
        return itemState?.offset ?: -1
    }

    /**
     * Sets the size of the item with the given key and shifts the offsets of the other items
     * at or after its offset by the size change.
     *
     * @param key the key used to identify the offset tracked item.
     * @param size the offset tracked item's new size.
     * @return true if the item was updated, otherwise false if the item wasn't tracked.
     */
    internal fun updateSize(key: Int, size: Int): Boolean {
        val offset = itemsByKey[key] ?: return false
        val offsetPosition = offset.offset
        val sizeChange = size - offset.size

        // Update the item's size and apply the change to the offset positions.
        offset.size = size
        // A size change of zero only stores the new size.
        if (sizeChange != 0) {
            val items = itemsByKey.values
            val itemsIterator = items.iterator()

            while (itemsIterator.hasNext()) {
                val itemState = itemsIterator.next()
                val itemOffset = itemState.offset

                // Calculate the new position based on the start offset position and adjustment.
                if (itemOffset >= offsetPosition && itemState != offset) {
                    val newPosition = itemOffset + sizeChange
                    // A shift that would go below zero is skipped, and that entry keeps its old
                    // offset.
                    if (newPosition >= 0) {
                        itemState.offset = newPosition
                    }
                }
            }
        }

        return true
    }
}
