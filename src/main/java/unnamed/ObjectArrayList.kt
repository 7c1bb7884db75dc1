/*
 * Growable array-backed list of nullable objects, where content holds the elements in slots 0
 * until size. Every insert first calls ensureCapacity. Inserts shift the tail right with copyInto,
 * and removals shift it left and null the vacated slots so they hold no stale references. Index
 * arguments are not checked against size, only against the array's own length, so callers must
 * keep them within range. asList creates one ObjectArrayListView on first use and caches it in
 * listView.
 */
package unnamed

import java.util.RandomAccess
import kotlin.math.max

class ObjectArrayList(public var content: Array<Any?>) : RandomAccess {
    public var listView: ObjectArrayListView? = null
    public var size: Int = 0

    public fun insert(index: Int, element: Any?) {
        ensureCapacity(this.size + 1)
        val content = this.content
        val size = this.size
        if (index != size) {
            // Inserting at 1 into [a,b,c] moves b and c to slots 2 and 3 before a new element is
            // written into slot 1.
            content.copyInto(content, destinationOffset = index + 1, startIndex = index, endIndex = size)
        }
        content[index] = element
        this.size++
    }

    public operator fun plusAssign(element: Any?) {
        ensureCapacity(this.size + 1)
        val content = this.content
        val size = this.size
        content[size] = element
        this.size = size + 1
    }

    public fun addAll(index: Int, other: ObjectArrayList) {
        if (other.isEmpty()) {
            return
        }
        ensureCapacity(this.size + other.size)
        val content = this.content
        val size = this.size
        if (index != size) {
            // The tail moves right by other.size to open a gap. With [a,b] and index 1 plus two
            // elements, b moves from slot 1 to slot 3.
            content.copyInto(content, destinationOffset = index + other.size, startIndex = index, endIndex = size)
        }
        other.content.copyInto(content, destinationOffset = index, startIndex = 0, endIndex = other.size)
        this.size += other.size
    }

    public fun addAll(index: Int, collection: Collection<Any?>): Boolean {
        if (collection.isEmpty()) {
            return false
        }
        val oldSize = this.size
        ensureCapacity(collection.size + oldSize)
        val content = this.content
        if (index != this.size) {
            // The tail moves right by the collection's size before the elements are written in
            // iteration order.
            content.copyInto(content, destinationOffset = collection.size + index, startIndex = index, endIndex = this.size)
        }
        collection.forEachIndexed { offset, element ->
            content[offset + index] = element
        }
        // this.size still equals oldSize at this point, so the sum is the new length.
        this.size = collection.size + this.size
        return true
    }

    public fun asList(): MutableList<Any?> {
        val view = this.listView ?: ObjectArrayListView(this).also { this.listView = it }
        return view
    }

    public fun clear() {
        val content = this.content
        // Clearing nulls every used slot but keeps the array's capacity.
        for (currentIndex in this.size - 1 downTo 0) {
            content[currentIndex] = null
        }
        this.size = 0
    }

    public operator fun contains(element: Any?): Boolean {
        val last = this.size - 1
        if (last >= 0) {
            for (index in 0..last) {
                if (content[index] == element) {
                    return true
                }
            }
        }
        return false
    }

    public fun ensureCapacity(capacity: Int) {
        val content = this.content
        if (content.size < capacity) {
            // The array at least doubles in size. A length of 4 asked for 5 grows to 8, while one
            // asked for 20 grows to exactly 20.
            this.content = content.copyOf(max(capacity, content.size * 2))
        }
    }

    public fun indexOf(element: Any?): Int {
        val size = this.size
        if (size > 0) {
            val content = this.content
            var index = 0
            do {
                // Matching uses equals, and a null element matches a null slot.
                if (element == content[index]) {
                    return index
                }
                index++
            } while (index < size)
        }
        return -1
    }

    public fun isEmpty(): Boolean = this.size == 0

    public fun isNotEmpty(): Boolean = this.size != 0

    public fun remove(element: Any?): Boolean {
        val indexOf = indexOf(element)
        if (indexOf < 0) {
            return false
        }
        removeAt(indexOf)
        return true
    }

    public fun removeAt(index: Int): Any? {
        val content = this.content
        val item = content[index]
        val size = this.size
        if (index != size - 1) {
            content.copyInto(content, destinationOffset = index, startIndex = index + 1, endIndex = size)
        }
        this.size--
        content[this.size] = null
        return item
    }

    public fun removeRange(fromIndex: Int, toIndex: Int) {
        // An empty or inverted range leaves the list unchanged.
        if (toIndex > fromIndex) {
            val size = this.size
            if (toIndex < size) {
                val content = this.content
                content.copyInto(content, destinationOffset = fromIndex, startIndex = toIndex, endIndex = size)
            }
            val newSize = this.size - (toIndex - fromIndex)
            // For size 5 and the range [1,3), slots 3 and 4 move down to 1 and 2, then slots 3 and
            // 4 are nulled and size becomes 3.
            for (index in newSize..this.size - 1) {
                this.content[index] = null
            }
            this.size = newSize
        }
    }

    /**
     * Replacing an element leaves size unchanged.
     */
    public fun set(index: Int, element: Any?): Any? {
        val content = this.content
        val old = content[index]
        content[index] = element
        return old
    }
}
