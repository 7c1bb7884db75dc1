/*
 * Keeps HeapNode items ordered with the smallest at slot 0 of a growable array, using the nodes'
 * own comparison. add appends a node and sifts it up. removeAt moves the last node into the
 * emptied slot, then sifts it up or down. swap keeps each node's index in step with its slot, so a
 * caller can remove a node by its stored index. Nodes are linked to the heap through setHeap when
 * added and unlinked, with index -1, when removed.
 */
package unnamed

/**
 * A binary min-heap of [HeapNode]s; each node keeps its own position in [heap].
 */
open class MinHeap {
    @Volatile
    private var size: Int = 0

    @JvmField
    var heap: Array<HeapNode?>? = null

    fun add(node: HeapNode) {
        node.setHeap(this)
        var currentHeap = heap
        if (currentHeap == null) {
            // The first insertion allocates four slots.
            currentHeap = arrayOfNulls(4)
            heap = currentHeap
        } else if (size >= currentHeap.size) {
            // A full array doubles in size; for example, four slots become eight when a fifth node
            // arrives.
            currentHeap = currentHeap.copyOf(size * 2)
            heap = currentHeap
        }
        val currentIndex = size++
        currentHeap[currentIndex] = node
        node.index = currentIndex
        siftUp(currentIndex)
    }

    fun removeAt(index: Int): HeapNode {
        val heap = heap!!
        size--
        if (index < size) {
            swap(index, size)
            val parentIndex = (index - 1) / 2
            if (index > 0) {
                // If the moved node is smaller than its parent, it can only go up, so it sifts up
                // and the downward pass is skipped.
                if (heap[index]!! < heap[parentIndex]!!) {
                    swap(index, parentIndex)
                    siftUp(parentIndex)
                    return heap[size]!!.also {
                        it.setHeap(null)
                        it.index = -1
                        heap[size] = null
                    }
                }
            }
            var i = index
            // Sifts down by swapping with the smaller child until no child is smaller or there are
            // no children left.
            while (true) {
                val leftChildIndex = i * 2 + 1
                if (leftChildIndex >= size) break
                val currentHeap = this.heap!!
                val rightChildIndex = leftChildIndex + 1
                val minIndex = if (rightChildIndex < size) {
                    if (currentHeap[rightChildIndex]!! < currentHeap[leftChildIndex]!!) {
                        rightChildIndex
                    } else {
                        leftChildIndex
                    }
                } else {
                    leftChildIndex
                }
                if (currentHeap[i]!! > currentHeap[minIndex]!!) {
                    swap(i, minIndex)
                    i = minIndex
                } else {
                    break
                }
            }
        }
        // The removed node now sits at slot size, so it is detached and that slot is cleared.
        return heap[size]!!.also {
            it.setHeap(null)
            it.index = -1
            heap[size] = null
        }
    }

    fun siftUp(index: Int) {
        var i = index
        while (i > 0) {
            val heap = heap!!
            val parentIndex = (i - 1) / 2
            // Stops when the parent is not larger, so nodes with equal keys are never swapped.
            if (heap[parentIndex]!! <= heap[i]!!) break
            swap(i, parentIndex)
            i = parentIndex
        }
    }

    fun swap(i: Int, j: Int) {
        val heap = heap!!
        val iNode = heap[j]!!
        val jNode = heap[i]!!
        heap[i] = iNode
        heap[j] = jNode
        iNode.index = i
        jNode.index = j
    }
}
