/*
 * A base collection that builds contains, containsAll, isEmpty and toString from size and
 * iteration. Subclasses supply the size and the iterator.
 */
package unnamed

abstract class ReadOnlyCollection<T> : Collection<T> {

    /*            abstract            */
    abstract override val size: Int

    /*            override            */
    override fun contains(element: T) =
        isEmpty().not() && any { it == element }

    /**
     * An empty argument gives true, because all is true when there are no elements.
     */
    override fun containsAll(elements: Collection<T>) =
        elements.all { contains(it) }

    /**
     * A collection is empty exactly when its size is zero.
     */
    override fun isEmpty() = size == 0

    override fun toString() = joinToString(
        separator = ", ",
        prefix = "[",
        postfix = "]",
        transform = CollectionToStringFunction(this)
    )
}
