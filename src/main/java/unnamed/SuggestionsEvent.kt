package unnamed

/**
 * What the suggestions view model tells the search list screen.
 */
interface SuggestionsEvent
