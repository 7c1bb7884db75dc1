/*
 * Iterates the entries of an ObservableMap's hash trie through the base iterator's path of
 * segments, and adds fail-fast checks and removal. next() records the key of the entry it returns
 * and allows one remove(). remove() deletes that key from the map. If another element follows, it
 * then rebuilds path and currentIndex from the root with seekNode, using that element's key.
 * expectedModCount is set again after each removal, so the iterator's own removals do not trip the
 * check.
 */
package unnamed

import java.util.ConcurrentModificationException

internal open class PersistentMapIterator<K, V>(
    private val map: ObservableMap<K, V>,
    pathSegments: Array<ConcurrentSegment<Any, Map.Entry<K, V>>>,
) : TrieNodeBaseIterator<Map.Entry<K, V>>(map.root, pathSegments) {

    internal var expectedModCount = map.modCount
        private set
    internal var lastIteratedKey: K? = null
        private set
    internal var canRemove = false
        private set

    override operator fun next(): Map.Entry<K, V> {
        // Fails fast when the map's modCount differs from the one captured at construction or at
        // the last remove().
        if (map.modCount != expectedModCount) throw ConcurrentModificationException()
        if (!hasNextFlag) throw NoSuchElementException()

        // Remember the key of the element being returned
        lastIteratedKey = path[currentIndex].buffer[path[currentIndex].index] as K
        canRemove = true

        return super.next()
    }

    override fun remove() {
        // Allows only one removal per next(), because lastIteratedKey is cleared afterwards.
        if (!canRemove) throw IllegalStateException()

        // The following key is read before removing, because the removal can reshape the trie and
        // make the current path stale.
        if (hasNextFlag) {
            // Key of the next element, whose path is rebuilt after the removal
            val key = path[currentIndex].buffer[path[currentIndex].index] as K
            (map as MutableMap<K?, V>).remove(lastIteratedKey)

            // Seek the new path
            seekNode(key?.hashCode() ?: 0, map.root, key, 0)

        } else {
            (map as MutableMap<K?, V>).remove(lastIteratedKey)
        }

        lastIteratedKey = null
        canRemove = false
        expectedModCount = map.modCount
    }

    // Finds a new path to the current element (and corrects `path` and `currentIndex` accordingly)
    fun seekNode(hash: Int, node: BitmapNode<Any, Map.Entry<K, V>>, key: K?, pathIndex: Int) {
        // Each level uses 5 hash bits, so levels 0 to 6 (shift 0 to 30) are bitmap nodes; at level
        // 7 the shift is 35 and the collision branch runs.
        val shift = pathIndex * 5
        if (shift <= 30) {
            val mask = 1 shl BitUtils.segmentIndex(hash, shift)
            if (node.hasEntry(mask)) {
                // The element is stored directly in this node
                val destinationIndex = node.entryKeyIndex(mask)
                // The limit counts two buffer slots per entry bit, so an entryBitmap with 3 bits
                // set gives 6.
                path[pathIndex].reset(node.buffer, 2 * Integer.bitCount(node.entryBitmap), destinationIndex)
                currentIndex = pathIndex
                return
            } else {
                val newNodeOffset = node.nodeIndex(mask)
                val newNode = node.nodeAt(newNodeOffset)
                path[pathIndex].reset(node.buffer, 2 * Integer.bitCount(node.entryBitmap), newNodeOffset)
                return seekNode(hash, newNode, key, pathIndex + 1)
            }
        } else {
            // Continue scanning sequentially (collision node)
            path[pathIndex].reset(node.buffer, node.buffer.size, 0)
            // Keys sit at every second slot, with each value after its key, so the scan steps by 2
            // until it reaches the sought key.
            while (path[pathIndex].buffer[path[pathIndex].index] != key) {
                path[pathIndex].index += 2
            }
            currentIndex = pathIndex
            return
        }
    }
}
