package unnamed

/** A place offered while the user types a location: its name, with the typed text highlighted, and its id. */
data class LocationSuggestion(val name: Any?, val placeId: Any?)

/** The heading of a suggestion list: how many adverts match, and a footnote. */
data class SuggestionHeader(val title: Any?, val footnote: Any?)
