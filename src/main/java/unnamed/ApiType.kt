package unnamed

/** A value the API returns as a list item. */
interface ApiType
