/*
 * Wraps standard library collection calls as functions that take the collection as an argument.
 */
package unnamed

/** Collection helpers in the form the code calls them. */
object CollectionUtils2 {
    /**
     * Throws NoSuchElementException on an empty list.
     */
    fun <T> first(items: List<T>): T = items.first()

    /**
     * A negative or too-large index gives null instead of throwing.
     */
    fun <T> getOrNull(index: Int, items: List<T>): T? = items.getOrNull(index)

    /**
     * A count larger than the size returns every element; a negative count throws.
     */
    fun <T> take(items: Iterable<T>, count: Int): List<T> = items.take(count)

    fun <T> toList(items: Iterable<T>): List<T> = items.toList()

    /**
     * Both functions return a new list, so changing it leaves items untouched.
     */
    fun <T> toMutableList(items: Collection<T>): MutableList<T> = items.toMutableList()

    fun <T> toMutable(items: Collection<T>): MutableList<T> = items.toMutableList()

    /**
     * For example, [1, 2] with ", ", "[", "]" and toString gives "[1, 2]".
     */
    fun <T> joinToString(items: Iterable<T>, separator: CharSequence, prefix: CharSequence, postfix: CharSequence, transform: (T) -> CharSequence): String =
        items.joinToString(separator, prefix, postfix, transform = transform)
}
