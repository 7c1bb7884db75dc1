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
    /** The sort and folder chosen ([buyer]) as the shortlist request reads them; the "all" folder is AllAdverts there. */
    val filters: ShortlistQuery get() = ShortlistQuery(ShortlistSort(buyer.sortOrder.value), buyer.folder.takeUnless { it is AllFolder } ?: AllAdverts)
}
