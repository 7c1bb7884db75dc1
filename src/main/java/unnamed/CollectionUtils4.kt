package unnamed

/** Collection size helpers for presizing lists that are mapped from an iterable. */
object CollectionUtils4 {

    /** The size of [items] when it is a collection, else 10 (the stdlib's guess for mapping). */
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>): Int = if (items is Collection<*>) items.size else 10
}
