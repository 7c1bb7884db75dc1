package unnamed

import java.io.Serializable

/** The folder part of the results options sheet; [SortMode] is the sort part. */
object FolderMode : Serializable

/** Sort order and folder chosen for a results list. */
data class ResultsListOptions(val sortOrder: SortOrder, val folder: AdvertFolder) : Serializable

/** Arguments of the results options sheet. */
class ResultsOptionsArgs(
    val listing: Any?,
    val resultCount: Int,
    val isOffered: Boolean,
    val mode: Any,
    val options: ResultsListOptions,
) : Serializable

/** The results options sheet's draft, kept in saved state under "savedDraft". */
class ResultsOptionsDraft(
    val listing: Any?,
    val resultCount: Int,
    val isOffered: Boolean,
    val mode: Any,
    val options: ResultsListOptions,
) : Serializable

/** The options chosen on the sheet, handed back to the results list. */
class ResultsOptionsResult(val listing: Any?, val options: ResultsListOptions, val resultCount: Int) : Serializable

class ApplyOptionsEffect(val result: ResultsOptionsResult)

class ResultsOptionsState(val sheet: Any?)

class SelectSortAction(val sortOrder: SortOrder)

class SelectFolderAction(val folder: AdvertFolder)
