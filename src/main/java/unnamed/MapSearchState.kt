/*
 * Holds a map search's state as one Serializable object. Constructor values fix its mode and
 * flags, while the mutable fields track request, selection and loading progress as the search
 * runs. Java serialization needs every field type here, including ThreadKey and AdvertForMap, to
 * be Serializable too.
 */
package unnamed

import java.io.Serializable

class MapSearchState(
    val displayMode: SerializableMarker2,
    val isNewSearch: Boolean,
    val isHistorical: Boolean,
    val isHistoricalNewSearch: Boolean,
    val showInlineNavigation: Boolean,
    val showHighlightedAdverts: Boolean,
    val trackImpressions: Boolean,
    val isSyncEnabled: Boolean,
    var isInitialRequest: Boolean,
    val advertsForMap: MutableList<AdvertForMap>,
    var filters: FilterSet,
    var savedAdvertsFilters: SavedAdvertsFilters?,
    var query: String?,
    var mapBounds: MapBounds?,
) : Serializable {
    val caller: ThreadKey = ThreadKey()
    var isDirty: Boolean = false
    var selectedIndex: Int? = null
    var showLoading: Boolean = false
    var isRefreshing: Boolean = false
    var totalResults: Int? = null
    var pendingSearchName: String? = null
    var searchSource: Any? = null
    var isHandled: Boolean = false
    var mapSelection: MapSelection? = null
    var savedSearch: SavedSearchInfo? = null
}
