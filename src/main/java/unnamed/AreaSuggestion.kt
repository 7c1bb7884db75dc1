package unnamed

import java.io.Serializable

/** An area offered while the user types where they look for a room. */
data class AreaSuggestion(val text: String) : Serializable

/** What the typed area matches: the advert count line and a footnote (blank for none). */
data class AreaSummary(val totalAdverts: String, val footnote: String) : Serializable
