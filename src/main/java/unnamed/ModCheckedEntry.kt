/*
 * Wraps the iterator's last-returned entry for in-place edits, writing through to the iterator's
 * builder and rejecting a write once the builder's modCount no longer matches the iterator's
 * expected count.
 */
package unnamed

import java.util.ConcurrentModificationException

class ModCheckedEntry(val map: MapEntryIterator) : MutableMap.MutableEntry<Any?, Any?> {
    override val key: Any? = map.lastEntry!!.key
    var currentValue: Any? = map.lastEntry!!.value
    override val value: Any?
        get() = currentValue

    override fun setValue(newValue: Any?): Any? {
        val m = map
        // The backing map was modified since this entry was read.
        if (m.builder.snapshot().modCount != m.expectedModCount) {
            throw ConcurrentModificationException()
        }
        val e1 = currentValue
        m.builder[key] = newValue
        // Keeps value in step with the write.
        currentValue = newValue
        return e1
    }
}
