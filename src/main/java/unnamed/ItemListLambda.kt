package unnamed

/**
 * The key (odd kinds) or content type (even kinds) of the lazy list item at an index: block
 * applied to that item.
 */
class ItemListLambda(val block: Any?, val items: List<*>, val kind: Int) : (Int) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any = (block as (Any?) -> Any)(items[index])
}

/** The content type of the lazy list item at an index; these lists give their items none. */
class ObserverCollector(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
