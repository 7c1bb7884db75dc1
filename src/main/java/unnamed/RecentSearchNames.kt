package unnamed

import com.ralletix.model.business.SuggestionFromDb

/** A recent or saved search listed on the search screen. */
typealias RecentSearchItem = SearchItem2

/** A recent or saved search offered as a suggestion while the user types. */
typealias RecentSearchSuggestion = SuggestionFromDb

val SuggestionFromDb.isSaved: Boolean
    get() = search.isSaved

/** What the suggestion runs: a saved search's server id, or a recent search's text. */
val SuggestionFromDb.query: String
    get() = if (search.isSaved) search.serverId else search.name.orEmpty()
