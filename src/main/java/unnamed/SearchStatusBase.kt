package unnamed

/** A row of the search status list; id tells the rows apart. */
abstract class SearchStatusBase(open val itemId: Any?) {
    val id: Any? get() = itemId
}
