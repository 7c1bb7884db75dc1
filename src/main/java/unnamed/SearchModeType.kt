package unnamed

/** A mode a search runs in, such as filtered results. */
interface SearchModeType
