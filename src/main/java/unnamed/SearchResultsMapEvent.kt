package unnamed

import java.io.Serializable

/** What the SearchResultsMap screen asks its host to do (handled by UiEventConsumer). */
sealed interface SearchResultsMapEvent

object MapNavigateUp : SearchResultsMapEvent

data class MapShowAdvert(val args: Serializable) : SearchResultsMapEvent

data class MapShowSearchDetails(val args: SearchDetailsArgs) : SearchResultsMapEvent

data class MapShowSavedAdverts(val args: Serializable) : SearchResultsMapEvent

data class MapShowMessage(val message: String) : SearchResultsMapEvent
