package unnamed

/** A search results list ready to show, with the position to scroll to. */
class ListHolder(
    val params: Any?,
    val items: List<Any?>,
    val scrollTo: ScrollTo,
    val forceLoad: Boolean,
    val showLoading: Boolean,
)

typealias ScrollableListHolder = ListHolder
