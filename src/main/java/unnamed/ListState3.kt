package unnamed

/** What a paged list holds: its loaded items of an API type [T], or another state. */
abstract class ListState3<T>
