package unnamed

/** An event of the save-search flow. */
interface SaveSearchEvent
