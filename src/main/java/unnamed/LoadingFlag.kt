package unnamed

/** Suggestions are being loaded (or no longer). */
data class LoadingFlag(val isLoading: Boolean) : SuggestionsEvent
