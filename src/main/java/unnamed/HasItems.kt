package unnamed

/** A row that holds a nested list of items. */
interface HasItems<T> {
    val items: List<T>
}
