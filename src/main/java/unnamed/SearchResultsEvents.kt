package unnamed

import java.io.Serializable

// User events of the search results screen, handled by searchEventHandler.
class DraftAdvertClicked(val advertId: String?)
object SaveSearchClicked
object FiltersClicked
object SearchAlertClicked
object SortClicked
object LoadMoreRequested
class PostAdvertCardClicked(val cardId: String?)
class PostAdvertCardActionClicked(val cardId: String?)
class AdvertClicked(val advert: ResultAdvert, val position: Int)

// Results returned to the search results screen, handled by searchResultHandler.
class SearchAlertActivated(val alert: Any?)
class ParamsChanged(val params: Any?)
object SearchDeleted
class SearchSaved(val searchId: String?)
object RefreshNeeded
class AreaPicked(val area: Any?)
class NavigationResult(val request: NavigationRequest)
class AdvertHidden2(val advertId: String?, val reason: String?)
class FiltersChanged(val filters: Any?)

// Effects the search results view model sends to its screen.
class OpenDraftAdvert(val args: DraftAdvertArgs)
class ShowSheet(val request: Any)
class OpenFilters(val args: FiltersArgs)
class OpenSearchAlert(val args: SearchAlertArgs)
class OpenAreaPicker(val args: AreaPickerArgs)
class OpenPostAdvert(val args: PostAdvertArgs2)
class OpenAdvertDetails(val args: AdvertDetailsArgs)

class SaveSearchSheet(val isOffered: Boolean, val params: Any?) : Serializable
class SortSheet(val selected: Any?) : Serializable
class WebLink(val url: String?) : Serializable

// Where a screen opened from the search results was opened from.
object FiltersSource : Serializable
object SearchAlertSource : Serializable
object AreaPickerSource : Serializable
object PostAdvertSource : Serializable

class DraftAdvertArgs(val advert: Any?) : Serializable
class FiltersArgs(val context: Any?, val source: Any, val filters: Any?, val screen: String) : Serializable
class SearchAlertArgs(val fromResults: Boolean, val source: Any, val filters: Any?) : Serializable
class AreaPickerArgs(val context: Any?, val mode: Int, val isOffered: Boolean, val source: Any, val area: Any) : Serializable
class PostAdvertArgs2(val context: Any?, val source: Any, val link: WebLink) : Serializable
class AdvertDetailsArgs(val context: Any?, val advertId: String?, val isOffered: Boolean, val type: String? = null) : Serializable

/** An advert of the results list. */
class ResultAdvert(val advertId: String?, val type: String?, val isUnseen: Boolean)

/** The adverts opened in this run of the app. */
object ViewedAdverts {
    private val viewed: MutableSet<String?> = java.util.Collections.synchronizedSet(HashSet())

    fun markAsViewed(advertId: String?) {
        viewed.add(advertId)
    }

    fun isViewed(advertId: String?): Boolean = advertId in viewed
}
