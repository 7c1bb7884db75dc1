package unnamed

/** One line of an outline: an entry or a section heading, either of which can be selected. */
sealed interface OutlineResponse

data class OutlineEntry(val isSelected: Boolean) : OutlineResponse

data class OutlineSection(val isSelected: Boolean) : OutlineResponse
