package unnamed

/** The standard library's collectionSizeOrDefault(10), under the name the callers use. */
object CollectionUtils4 {
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>): Int = if (items is Collection<*>) items.size else 10
}
