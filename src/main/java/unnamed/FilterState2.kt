package unnamed

/** The state of the search preferences screen: the screen it draws, null while there is none. */
class FilterState2(val screen: Any?)
