package unnamed

/**
 * A sequence that returns the values from the underlying [sequence] that either match our don't match the specified
 * [predicate], depending on [sendWhen].
 *
 * If [sendWhen] is `false` then the predicate should not match for the element to be returned, conversely if [sendWhen]
 * is `true` then the elements that match the predicate will be returned.
 *
 * @param T the type of elements contained by the sequence.
 * @property sequence the sequence of elements to filter.
 * @property sendWhen if false elements should not match the [predicate] to be returned, if true, the opposite.
 * @property predicate function to test each element against.
 */
class FilteringSequence<T>
/**
 * Internal so that only this module can build the sequence directly.
 */
internal constructor(
    val sequence: Sequence<T>,
    val sendWhen: Boolean,
    val predicate: (T) -> Boolean
) : Sequence<T> {

    /**
     * Each call returns a new iterator, so the sequence can be iterated more than once if the
     * underlying one allows it.
     */
    override fun iterator(): Iterator<T> = ViewSequenceIterator(this)
}
