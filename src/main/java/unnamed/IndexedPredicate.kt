/*
 * Adapts DefaultArgs to an IndexedValue predicate, calling it with index and value.
 */
package unnamed

private class IndexedPredicate(val predicate: DefaultArgs) : Function1<IndexedValue<Any?>, Boolean> {
    override fun invoke(it: IndexedValue<Any?>): Boolean {
        return predicate.invoke(it.index, it.value) as kotlin.Boolean
    }
}
