package unnamed

import java.io.Serializable

class MapSearchState(
    val mode: SerializableMarker2,
    val isSearchArea: Boolean,
    val isFiltered: Boolean,
    val isFullscreen: Boolean,
    val isSaved: Boolean,
    val isCurrentLocation: Boolean,
    val isPinnedToMap: Boolean,
    val isSyncEnabled: Boolean,
    val isMarkerClustered: Boolean,
    val advertsForMap: List<AdvertForMap>,
    var filters: FilterSet,
    var savedAdvertsFilters: SavedAdvertsFilters?,
    var query: String?,
    var mapBounds: MapBounds?,
) : Serializable {
    /**
     * Created once per instance; it is not part of the constructor arguments.
     */
    val caller: ThreadKey = ThreadKey()
    /**
     * These mutable flags start cleared and hold per-instance UI progress alongside the
     * constructor values.
     */
    var isDirty: Boolean = false
    var selectedIndex: Int? = null
    var isLoading: Boolean = false
    var isHandled: Boolean = false
    var mapSelection: MapSelection? = null
}
