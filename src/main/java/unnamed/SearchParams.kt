package unnamed

import java.io.Serializable

/**
 * Parameters of a search: its mode and filters plus an optional sort, area and keyword.
 */
class SearchParams(
    val enabled: Boolean,
    val mode: SearchMode,
    val filters: FilterSet,
    val sort: SavedAdvertsFilters? = null,
    val searchArea: SearchArea? = null,
    val keyword: String? = null,
    val saved: Boolean = false,
    val exact: Boolean = false,
    val withPhotos: Boolean = false,
    val verifiedOnly: Boolean = true,
    val sortDescending: Boolean = true,
    val displayMode: SerializableMarker2? = null,
) : Serializable {
    /** A search the search list runs for a typed or suggested place (the list's runSearch). */
    constructor(
        isFlatshare: Boolean,
        sort: SearchSort,
        filterSet: FilterSet,
        distance: String?,
        saveable: Boolean,
        deletable: Boolean,
        copy: Boolean,
    ) : this(enabled = true, mode = NewSearchMode(isFlatshare, filterSet), filters = filterSet, saved = saveable)

    /** Where the results come from when the search list opens a stored search (the results draft's searchSource). */
    var source: Serializable? = null

    /** True for a new search of rooms offered (a flat-share search). */
    val isOffered: Boolean
        get() = (mode as? NewSearchMode)?.isOffered == true
}
