/*
 * Gives read-only sets set-style equality: two sets match when sizes agree and one contains the
 * other, and the hash sums element hashes.
 */
package unnamed

abstract class AbstractReadOnlySet<out E>() : ReadOnlyCollection(),
    Set<E> {

    constructor(i: Int) : this()

    override fun iterator(): Iterator<E> =
        throw UnsupportedOperationException("Operation is not supported for read-only collection")

    @Suppress("UNCHECKED_CAST")
    final override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is Set<*>) {
            return false
        }
        // Equal size plus full containment means both hold exactly the same elements.
        return size == other.size && containsAll(other as Collection<E>)
    }

    final override fun hashCode(): Int =
        fold(0) { accumulator, value -> accumulator + (value?.hashCode() ?: 0) }

    companion object
}
