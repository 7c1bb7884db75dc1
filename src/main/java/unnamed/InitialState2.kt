package unnamed

/** The search results' state before anything is loaded. */
data object InitialState2
