package unnamed

/**
 * What the search view model tells the search list screen.
 */
interface SearchEvent
