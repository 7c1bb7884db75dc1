/*
 * Function object that drops the index from an IndexedValue and returns its value.
 */
package unnamed

internal object ValueSelector : (IndexedValue<Any?>) -> Any? {
    override fun invoke(it: IndexedValue<Any?>): Any? = it.value
}
