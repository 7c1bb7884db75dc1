package unnamed

/** The suggestion rows to show; [isFinal] is false while place results are still to come. */
class SuggestionsState(val suggestions: List<Any?>, val isFinal: Boolean, val query: String? = null) : SuggestionsEvent
