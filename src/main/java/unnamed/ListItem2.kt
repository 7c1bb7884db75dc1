package unnamed

/** A row of a list whose [key] tells it apart when the list is diffed. */
interface ListItem2 {
    fun key(): Any?
}
