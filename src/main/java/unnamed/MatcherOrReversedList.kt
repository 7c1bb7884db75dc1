/*
 * Presents a source as a read-only list on top of Q1, choosing behavior on each call from the kind
 * fixed at construction. For a match, the size counts every group plus the whole match at index 0,
 * and lookups accept only strings. For a list, indices are mirrored and iteration runs through
 * ReversedListIterator over this view.
 */
package unnamed

import java.util.regex.Matcher

// Kind 0 exposes the groups of a regex match, kind 1 a reversed read-only view of a list
class MatcherOrReversedList private constructor(
    private val kind: Int,
    private val source: Any,
) : Q1<Any?>() {

    constructor(delegate: List<*>) : this(1, delegate)

    constructor(matchResult: z70) : this(0, matchResult)

    override fun listIterator(): ListIterator<Any?> {
        return when (kind) {
            1 -> ReversedListIterator(this, 0)
            else -> super.listIterator()
        }
    }

    override fun listIterator(index: Int): ListIterator<Any?> {
        return when (kind) {
            1 -> ReversedListIterator(this, index)
            else -> super.listIterator(index)
        }
    }

    override fun contains(element: Any?): Boolean {
        return when (kind) {
            // Elements of a match view are always strings, so other types return false without a
            // scan.
            0 -> if (element is String) super.contains(element) else false
            else -> super.contains(element)
        }
    }

    override fun get(index: Int): Any? {
        return when (kind) {
            0 -> {
                val group: String? = ((source as z70).i as Matcher).group(index)
                // Matcher.group returns null for a group that took no part in the match; such
                // groups read as an empty string.
                group ?: ""
            }
            else -> {
                // Example: size 3 gives lastIndex 2, so get(0) returns source[2] and get(3)
                // throws.
                if (index < 0 || index > lastIndex) {
                    throw IndexOutOfBoundsException("Element index $index must be in range [${0..lastIndex}].")
                }
                (source as List<*>)[lastIndex - index]
            }
        }
    }

    override fun indexOf(element: Any?): Int {
        return when (kind) {
            0 -> if (element is String) super.indexOf(element) else -1
            else -> super.indexOf(element)
        }
    }

    override fun iterator(): Iterator<Any?> {
        return when (kind) {
            1 -> ReversedListIterator(this, 0)
            else -> super.iterator()
        }
    }

    override fun l(): Int {
        return when (kind) {
            // Group 0 is the whole match, hence the extra one: a pattern with two groups gives
            // size 3.
            0 -> ((source as z70).i as Matcher).groupCount() + 1
            else -> (source as List<*>).size
        }
    }

    override fun lastIndexOf(element: Any?): Int {
        return when (kind) {
            0 -> if (element is String) super.lastIndexOf(element) else -1
            else -> super.lastIndexOf(element)
        }
    }
}
