/*
 * Provides a mutable view over a range of the backing array shared with an ItemList root,
 * optionally nested inside another SubList. Reads go to backing at offset plus the local index.
 * Structural changes are forwarded up the parent chain to the root, and each level then adjusts
 * its own length and modCount. Every operation except subList first compares this view's modCount
 * with the root's and throws ConcurrentModificationException when they differ.
 */
package unnamed

import java.io.Serializable
import java.util.Arrays
import java.util.ConcurrentModificationException
import java.util.RandomAccess

/**
 * Sublist implementation for ItemList.
 */
class SubList(
    backing: Array<Any?>,
    val offset: Int,
    var length: Int,
    val parentList: SubList?,
    val root: ItemList
) : MutableListBase<Any?>(), RandomAccess, Serializable {

    /**
     * Refreshed from root.backing after each insert, so reads use the root's current array.
     */
    var backing: Array<Any?> = backing

    init {
        // The view starts in step with the root's modification count.
        this.modCount = ItemList.modCountOf(root)
    }

    override val size: Int
        get() {
            checkForComodification()
            return length
        }

    override fun add(element: Any?): Boolean {
        checkIsMutable()
        checkForComodification()
        // Appends at the absolute slot just past this view's end; for example, offset 3 with
        // length 2 inserts at 5.
        insert(offset + length, element)
        return true
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        checkIsMutable()
        checkForComodification()
        val n = elements.size
        insertAll(offset + length, elements, n)
        // Reports true exactly when the given collection was non-empty.
        return n > 0
    }

    override fun listIterator(): MutableListIterator<Any?> = listIterator(0)

    override fun listIterator(index: Int): MutableListIterator<Any?> {
        checkForComodification()
        ListPreconditions.checkPositionIndex(index, length)
        return SubListIterator(this, index)
    }

    override fun add(index: Int, element: Any?) {
        checkIsMutable()
        checkForComodification()
        ListPreconditions.checkPositionIndex(index, length)
        insert(offset + index, element)
    }

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean {
        checkIsMutable()
        checkForComodification()
        ListPreconditions.checkPositionIndex(index, length)
        val n = elements.size
        insertAll(offset + index, elements, n)
        return n > 0
    }

    override fun toArray(): Array<Any?> {
        checkForComodification()
        return ArrayCopies.sliceOf(backing, offset, offset + length)
    }

    override fun <T> toArray(destination: Array<T>): Array<T> {
        checkForComodification()
        // A destination that is too small gets a new array of its runtime type. Otherwise the
        // elements are copied in and terminate is called with length.
        return if (destination.size < length) {
            Arrays.copyOfRange(backing, offset, offset + length, destination.javaClass)
        } else {
            ArrayCopies.copyRange(0, offset, offset + length, backing, destination)
            CollectionArrays.terminate(length, destination)
            destination
        }
    }

    override fun get(index: Int): Any? {
        checkForComodification()
        ListPreconditions.checkElementIndex(index, length)
        return backing[offset + index]
    }

    override fun set(index: Int, element: Any?): Any? {
        checkIsMutable()
        checkForComodification()
        ListPreconditions.checkElementIndex(index, length)
        val result = backing[offset + index]
        backing[offset + index] = element
        return result
    }

    override fun removeAt(index: Int): Any? {
        checkIsMutable()
        checkForComodification()
        ListPreconditions.checkElementIndex(index, length)
        // The local index becomes an absolute backing index before it is forwarded up the chain.
        return removeInternal(offset + index)
    }

    override fun remove(element: Any?): Boolean {
        checkIsMutable()
        checkForComodification()
        val index = indexOf(element)
        // Only the first element equal to the argument is removed.
        if (index >= 0) removeAt(index)
        return index >= 0
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        checkIsMutable()
        checkForComodification()
        // True when at least one element in this view's range was removed.
        return removeElementsInRange(offset, length, elements, false) > 0
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        checkIsMutable()
        checkForComodification()
        return removeElementsInRange(offset, length, elements, true) > 0
    }

    override fun clear() {
        checkIsMutable()
        checkForComodification()
        removeRangeInternal(offset, length)
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> {
        ListPreconditions.checkRangeIndexes(fromIndex, toIndex, length)
        // The nested view shares backing and root, shifts its offset by fromIndex, and records
        // this view as parent so changes pass through it. For example, offset 4 with subList(1, 3)
        // gives offset 5 and length 2.
        return SubList(backing, offset + fromIndex, toIndex - fromIndex, this, root)
    }

    override fun iterator(): MutableIterator<Any?> = listIterator(0)

    override fun equals(other: Any?): Boolean {
        checkForComodification()
        return other === this || (other is List<*> && AppContext.rangeEquals(backing, offset, length, other))
    }

    override fun hashCode(): Int {
        checkForComodification()
        var result = 1
        val arr: Array<Any?> = backing
        val n: Int = length

        for (i in 0 until n) {
            val el = arr[offset + i]
            // Follows the List hash formula, with 0 for null elements, so this range hashes like
            // any list holding the same elements.
            result = 31 * result + (el?.hashCode() ?: 0)
        }

        return result
    }

    override fun toString(): String {
        checkForComodification()
        return AppContext.rangeToString(backing, offset, length, this)
    }

    override fun indexOf(element: Any?): Int {
        checkForComodification()

        for (i in 0 until length) {
            if (backing[offset + i] == element) return i
        }

        return -1
    }

    override fun lastIndexOf(element: Any?): Int {
        checkForComodification()

        for (i in length - 1 downTo 0) {
            if (backing[offset + i] == element) return i
        }

        return -1
    }

    override fun isEmpty(): Boolean {
        checkForComodification()
        return length == 0
    }

    fun removeInternal(index: Int): Any? {
        // Each view between this one and the root increments its own modCount and shrinks its
        // length as the call returns, so the whole chain tracks the change.
        modCount++
        val result = if (parentList != null) parentList.removeInternal(index) else root.removeInternal(index)
        length--
        return result
    }

    fun removeRangeInternal(rangeOffset: Int, rangeLength: Int) {
        // An empty range leaves modCount unchanged, but the call is still forwarded.
        if (rangeLength > 0) {
            modCount++
        }
        if (parentList != null) parentList.removeRangeInternal(rangeOffset, rangeLength) else root.removeRangeInternal(rangeOffset, rangeLength)
        length -= rangeLength
    }

    fun removeElementsInRange(rangeOffset: Int, rangeLength: Int, elements: Collection<*>, retain: Boolean): Int {
        val removed = if (parentList != null)
            parentList.removeElementsInRange(rangeOffset, rangeLength, elements, retain)
        else
            root.removeElementsInRange(rangeOffset, rangeLength, elements, retain)

        // modCount moves only if something was removed, and length shrinks by the count; for
        // example, removing 2 of 5 leaves 3.
        if (removed > 0) modCount++
        length -= removed
        return removed
    }

    fun insertAll(index: Int, elements: Collection<Any?>, n: Int) {
        modCount++
        val root = root
        if (parentList != null) {
            parentList.insertAll(index, elements, n)
        } else {
            root.insertAll(index, elements, n)
        }
        backing = root.backing
        length += n
    }

    fun insert(index: Int, element: Any?) {
        modCount++
        val root = root
        if (parentList != null) {
            parentList.insert(index, element)
        } else {
            root.insert(index, element)
        }
        backing = root.backing
        length++
    }

    fun checkIsMutable() {
        // Every mutator runs this first, so a read-only root rejects a change before any
        // comodification check.
        if (root.isReadOnly) throw UnsupportedOperationException()
    }

    fun checkForComodification() {
        if (ItemList.modCountOf(root) != this.modCount) throw ConcurrentModificationException()
    }

    companion object {
        @JvmStatic
        fun modCountOf(list: SubList): Int = list.modCount
    }
}
