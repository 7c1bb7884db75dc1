package unnamed

/**
 * Turns a collection element into text for joining; the owning collection itself is shown as "(this Collection)".
 */
internal class CollectionToStringFunction(private val owner: ReadOnlyCollection<*>) : (Any?) -> CharSequence {
    /**
     * Guards against endless recursion when a collection contains itself.
     */
    override fun invoke(e: Any?): CharSequence {
        return if (e === owner) "(this Collection)" else e.toString()
    }
}
