/*
 * Depth-first iterator over a trie map. `path` holds one buffer iterator per trie level, and
 * currentIndex names the level whose entries are being read. Each node buffer keeps its key/value
 * slots first, two per bit set in dataMap, and its child nodes after them. next returns the
 * current element and then calls advance, which descends into children or climbs back up until
 * another entry is found. hasNextFlag is cleared when the root is exhausted.
 */
package unnamed

import java.util.NoSuchElementException

abstract class PersistentMapBaseIterator(node: TrieNode, val path: Array<TrieNodeBaseIterator>) : Iterator<Any?> {
    var hasNextFlag: Boolean = true
    var currentIndex: Int

    init {
        path[0].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, 0)
        currentIndex = 0
        advance()
    }

    fun advance() {
        if (path[currentIndex].let { it.index < it.size }) return
        for (i in currentIndex downTo 0) {
            var arrayIndex = findNextIndex(i)
            if (arrayIndex == -1 && path[i].let { it.index < it.buffer.size }) {
                path[i].also { it.index += 1 }
                arrayIndex = findNextIndex(i)
            }
            if (arrayIndex != -1) {
                currentIndex = arrayIndex
                return
            }
            if (i > 0) path[i - 1].also { it.index += 1 }
            path[i].reset(TrieNode.EMPTY.buffer, 0, 0)
        }
        hasNextFlag = false
    }

    fun findNextIndex(pathStacksIndex: Int): Int {
        if (path[pathStacksIndex].let { it.index < it.size }) return pathStacksIndex
        if (path[pathStacksIndex].let { it.index < it.buffer.size }) {
            val entryOrNode = path[pathStacksIndex].let { it.buffer[it.index] } as TrieNode
            // Level 6 nodes are read as flat buffers in which every slot is an entry, so path
            // needs at least 8 levels.
            if (pathStacksIndex == 6) {
                path[pathStacksIndex + 1].reset(entryOrNode.buffer, entryOrNode.buffer.size, 0)
            } else {
                val currentNodeBuffer = entryOrNode.buffer
                path[pathStacksIndex + 1].reset(currentNodeBuffer, Integer.bitCount(entryOrNode.dataMap) * 2, 0)
            }
            return findNextIndex(pathStacksIndex + 1)
        }

        return -1
    }

    final override fun hasNext(): Boolean = hasNextFlag

    override fun next(): Any? {
        if (!hasNextFlag) throw NoSuchElementException()
        return path[currentIndex].next().also { advance() }
    }
}
