package unnamed

import java.io.Serializable

/** What the search details sheet shows: an advert or a search, looked up by its id. */
sealed interface SearchDetailsSource : Serializable

data class AdvertIdArg(val id: String) : Serializable

data class SearchIdArg(val id: String) : Serializable

data class AdvertDetailsSource(val advert: AdvertIdArg) : SearchDetailsSource

data class SearchIdDetailsSource(val search: SearchIdArg) : SearchDetailsSource

/** The "args" of the search details sheet, with the state it opens in (null for a fresh one). */
data class SearchDetailsArgs(val source: SearchDetailsSource, val initialState: Any?) : Serializable

/** Opens the search details sheet. */
data class ShowSearchDetailsEvent(val args: SearchDetailsArgs) : UiEvent

/** Points the user at the save search button. */
data object ShowSaveSearchHighlight : SaveSearchEvent
