/*
 * Mutable view over the range fromIndex until toIndex of a backing list. Every read and write goes
 * to the backing list shifted by fromIndex. Each call that changes the size moves toIndex, so the
 * window follows its own edits, while fromIndex never moves. toIndex is only kept up to date
 * through this view's own methods.
 */
package unnamed

class SubListView(val list: MutableList<Any?>, val fromIndex: Int, var toIndex: Int) : MutableList<Any?> {
    override val size: Int
        get() = toIndex - fromIndex

    override fun add(element: Any?): Boolean {
        // Appends at the window's end: with window 2 until 5 the element goes to backing index 5
        // and toIndex becomes 6.
        val j = toIndex++
        list.add(j, element)
        return true
    }

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean {
        list.addAll(fromIndex + index, elements)
        toIndex += elements.size
        // Returns true only if elements is non-empty.
        return elements.size > 0
    }
    override fun listIterator(): MutableListIterator<Any?> = SubListIterator(0, this)
    override fun remove(element: Any?): Boolean {
        // Only the first match is removed, and toIndex shrinks by one.
        for (i in fromIndex until toIndex) {
            if (list[i] == element) {
                list.removeAt(i)
                toIndex -= 1
                return true
            }
        }
        return false
    }
    override fun add(index: Int, element: Any?) {
        list.add(fromIndex + index, element)
        toIndex += 1
    }

    override fun listIterator(index: Int): MutableListIterator<Any?> {
        return SubListIterator(index, this)
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        list.addAll(toIndex, elements)
        toIndex += elements.size
        return elements.size > 0
    }
    override fun removeAt(index: Int): Any? {
        CertificateChainCleaner.checkIndex(index, this)
        return list.removeAt(fromIndex + index).also { toIndex -= 1 }
    }
    override fun clear() {
        // Removes from the end down so the indices still to visit stay valid; window 2 until 5
        // removes 4, 3, 2.
        for(i in toIndex - 1 downTo fromIndex) list.removeAt(i)
        toIndex = fromIndex
    }
    override fun contains(element: Any?): Boolean {
        for (i in fromIndex until toIndex) {
            if (list[i] == element) return true
        }
        return false
    }
    override fun containsAll(elements: Collection<Any?>): Boolean {
        for (element in elements) {
            if (!contains(element)) return false
        }
        return true
    }
    override fun get(index: Int): Any? {
        CertificateChainCleaner.checkIndex(index, this)
        return list[fromIndex + index]
    }

    override fun indexOf(element: Any?): Int {
        for (i in fromIndex until toIndex) {
            // Converts a backing index to a view index: a match at 4 with fromIndex 2 returns 2.
            if (list[i] == element) return i - fromIndex
        }
        return -1
    }

    override fun isEmpty() = fromIndex == toIndex
    override fun iterator(): MutableIterator<Any?> = SubListIterator(0, this)
    override fun lastIndexOf(element: Any?): Int {
        for (i in toIndex - 1 downTo fromIndex) {
            if (list[i] == element) return i - fromIndex
        }
        return -1
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        val prevSize = size
        for(x in elements) remove(x)
        return size != prevSize
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        val prevSize = size
        // Walks backwards so each removal shifts only indices already checked.
        for(index in toIndex - 1 downTo fromIndex) {
            if(elements.contains(list[index]) == false) {
                list.removeAt(index)
                toIndex -= 1
            }
        }
        return size != prevSize
    }

    override fun set(index: Int, element: Any?): Any? {
        CertificateChainCleaner.checkIndex(index, this)
        return list.set(fromIndex + index, element)
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> {
        CertificateChainCleaner.checkSubListRange(this, fromIndex, toIndex)
        // The parameters shadow the fields, so the bounds are relative to this view; the nested
        // view edits through this view, which keeps this toIndex in step.
        return SubListView(this, fromIndex, toIndex)
    }
}
