package unnamed

import java.io.Serializable
import java.time.ZonedDateTime

/** What the save-search screen was opened to do; each mode has its own draft. */
sealed interface SearchMode : Serializable

data class EditSearchMode(val reference: SavedSearchReference) : SearchMode

data class UpdateSearchMode(val reference: SavedSearchReference) : SearchMode

data class NewSearchMode(val isOffered: Boolean, val filters: Any?) : SearchMode

data class MultiSearchMode(val searches: List<Any?>) : SearchMode

data class SortSearchMode(val sortOrder: Any?, val isOffered: Boolean) : SearchMode

data class MapSearchMode(val mapSettings: Any?) : SearchMode

/** Points at a saved search by its id. */
data class SavedSearchReference(val id: String) : Serializable

/** The "args" of the save-search screen. */
data class SaveSearchArgs(val mode: SearchMode) : Serializable

/** When a search was made. */
data class Timestamp(val time: ZonedDateTime) : Serializable

/** The save-search screen's state, kept in the saved state as "savedDraft". */
abstract class SaveSearchDraft(val mode: SearchMode) : Serializable

class NewSearchDraft(
    mode: SearchMode,
    var saved: Boolean,
    var alertsOn: Boolean,
    val isOffered: Boolean,
    var filters: Any?,
    val createdAt: Timestamp,
    var name: String?,
    var alertFrequency: Any?,
) : SaveSearchDraft(mode)

class MultiSearchDraft(mode: SearchMode, var searches: List<Any?>) : SaveSearchDraft(mode)

class SortSearchDraft(mode: SearchMode, var sortOrder: Any?, val isOffered: Boolean) : SaveSearchDraft(mode)

class MapSearchDraft(mode: SearchMode, var mapSettings: Any?) : SaveSearchDraft(mode)
