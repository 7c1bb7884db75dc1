package unnamed

import com.ralletix.model.business.Coordinates
import java.io.Serializable

/** The saved-adverts list's state: the listing its sheets are for, paging and the pending row changes. */
class DraftState3(
    var listing: AdvertReference = AdvertReference(""),
    var buyer: ResultsListOptions = ResultsListOptions(SortOrder.DEFAULT, AllFolder),
) : Serializable {
    var sheetEnabled: Boolean = false
    var state: SavedAdvertsHandlerState = SavedAdvertsHandlerState.NONE
    var isLoading: Boolean = false
    var hasMorePages: Boolean = true
    var coordinates: Coordinates? = null
    var scrollToAdvert: AdvertReference? = null
    var unhidingAdvertId: String? = null
    var unsavingAdvertId: String? = null
    var isNew: Boolean = true
    lateinit var filters: ShortlistQuery
}
