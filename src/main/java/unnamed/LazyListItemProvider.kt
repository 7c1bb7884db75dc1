/*
 * Maps a flat item index to the interval containing it and to the offset inside that interval. It
 * then asks that interval for content, content type or key. renderItem wraps the content in a
 * pinnable item tied to the list state's pinned items. Two providers are equal when their interval
 * lists are equal.
 */
package unnamed

import androidx.compose.runtime.Composable

/**
 * Main class that maintains the mapping from position to index and is used to provide item
 * composable based on the position requested.
 */
class LazyListItemProvider(
    val listState: LazyListStateItem,
    val intervals: IntervalList,
    val scope: ListScope,
    itemsFactory: ItemKeyMap
) {
    val itemsFactory: SizeHandshakeResult = itemsFactory

    val itemCount: Int get() = intervals.entries.size

    @Composable
    fun renderItem(index: Int, item: Any?) {
        SaveSearchHighlightFactory.pinnableItem(item, index, listState.pinnedItems) {
            val interval = intervals.entries.entryAt(index)
            // The local index is the offset into the interval; for example, index 7 in an interval
            // starting at 5 gives 2.
            val localIndex = index - interval.startIndex
            (interval.value as LazyListInterval).content.invoke(scope, localIndex)
        }
    }

    fun getItemContent(i: Int): Any? {
        val interval = intervals.entries.entryAt(i)
        val localIndex = i - interval.startIndex
        return (interval.value as LazyListInterval).contentType.invoke(localIndex)
    }

    fun getKey(i: Int): Any {
        // A key from itemsFactory wins. Failing that, the interval's key lambda is used, and
        // failing both, a DefaultItemKey wrapping the global index.
        return itemsFactory.keyAt(i) ?: run {
            val interval = intervals.entries.entryAt(i)
            val localIndex = i - interval.startIndex
            val key = (interval.value as LazyListInterval).key?.invoke(localIndex)

            key ?: DefaultItemKey(i)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyListItemProvider) {
            return false
        }
        return intervals == other.intervals
    }

    override fun hashCode(): Int {
        return intervals.hashCode()
    }
}
