package unnamed

/** Search work of the search list screen; cleared when its view model goes. */
open class SearchHandler {
    open suspend fun clear() = Unit
}
