/*
 * A lazy sequence that skips the first count elements of an underlying sequence. A negative count
 * is rejected.
 */
package unnamed

class DropSequence<T>(
    val sequence: Sequence<T>,
    val count: Int
) : Sequence<T>, SkippableSequence<T> {

    init {
        if (count < 0) {
            throw IllegalArgumentException("count must be non-negative, but was $count.".toString())
        }
    }

    /**
     * Repeated drops merge into one count. For example, dropping 3 and then 2 gives one
     * DropSequence over the base with count 5.
     */
    override fun drop(n: Int): Sequence<T> {
        val newCount = this.count + n
        // On overflow, wrap this sequence instead of merging the counts
        return if (newCount < 0) {
            DropSequence(this, n)
        } else {
            DropSequence(this.sequence, newCount)
        }
    }

    override fun iterator(): Iterator<T> {
        return DropSequenceIterator(this)
    }
}
