package unnamed

// Events, screens and values of the search results and listing screens.

data object LoadingStarted : UiEvent

/** The results screen is waiting for its first page. */
data object SearchPlaceholder : SerializableMarker2

/** A count shown with a plural resource, e.g. "5 miles". */
data class QuantityText(val count: Int, val pluralRes: Int)

/** Whether the next screen opens with an animated transition. */
data class TransitionOptions(val animate: Boolean)

/** A screen the results screen opens, with how to get there. */
data class Navigation(val destination: Any, val options: TransitionOptions?)

data class FeaturedAdvertsScreen(val adverts: Any?)

data class FiltersScreen(val filters: Any?, val isNewSearch: Boolean) : java.io.Serializable

data class SavedSearchFiltersScreen(val source: Any?) : java.io.Serializable

/** Shows the chosen advert type. */
data class ToggleEvent(val type: Any)

// Analytics of the results screen
data object FiltersApplied
data object PostRoomOfferedSelected
data object PostWholePropertySelected
data object PostRoomWantedSelected

// Photo picking on the listing screen
data object ActionCameraAppend
data class ActionGalleryAppend(val uris: Any?)
data class ActionFilePick(val file: Any)
