/*
 * Extension helpers that wrap sequences in lazy FilteringSequence and SequenceWrapper objects,
 * plus terminal operations that pull elements out of them. mapNotNull composes mapSequence's
 * wrapper with filterNot, and firstOrNull and toList are where iteration actually happens.
 */
package unnamed

open class SequenceUtils : SequenceUtilsBase(0) {

    companion object {

        @JvmStatic
        fun <T> Sequence<T>.takeWhile(predicate: (T) -> Boolean): FilteringSequence<T> {
            return FilteringSequence(this, true, predicate)
        }

        @JvmStatic
        fun DispatchSequence.filterAsSequence(predicate: DefaultArgs): SequenceWrapper<*> {
            return SequenceWrapper(FilteringSequence(DispatchSequence(this), true, PredicateAdapter2(predicate)), ValueSelector, 1)
        }

        @JvmStatic
        fun SequenceWrapper<*>.filterNot(): FilteringSequence<Any?> {
            // Wraps with NotNullPredicate and the flag false, unlike the other helpers, which pass
            // true.
            return FilteringSequence(this, false, NotNullPredicate)
        }

        @JvmStatic
        fun <T> FilteringSequence<T>.firstOrNull(): T? {
            val iterator = ViewSequenceIterator(this)
            if (!iterator.hasNext()) return null
      
            return iterator.next()
        }

        @JvmStatic
        fun <T, R> Sequence<T>.mapSequence(transform: (T) -> R): SequenceWrapper<R> {
            return SequenceWrapper(this, transform, 1)
        }

        @JvmStatic
        fun <T, R : Any> Sequence<T>.mapNotNull(transform: (T) -> R?): FilteringSequence<R> {
            // Unchecked cast of filterNot's FilteringSequence<Any?> to the non-null element type
            // R.
            return SequenceWrapper(this, transform, 1).filterNot() as FilteringSequence<R>
        }

        @JvmStatic
        fun <T> Sequence<T>.toList(): List<T> {
            val iterator = iterator()
            if (!iterator.hasNext()) return EmptyList
            val first = iterator.next()
            if (!iterator.hasNext()) return CollectionUtils3.singleItemList(first)
            val list = ArrayList<T>()
            list.add(first)
            while (iterator.hasNext()) {
                list.add(iterator.next())
            }
            return list
        }
    }

}
