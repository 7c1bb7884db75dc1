package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The search results handler: the draft of the search being made, its pages of adverts and the
 * re-save of an advert put back into the list (ActionSuspendLambda kinds 2 and 3 run on it).
 */
class SearchViewModel3(
    val preferences: CountPreferences,
    val advertRepository: AdvertRepository,
    private val loader: suspend (SearchDraft, Int) -> List<AdvertModel>,
) : ViewModel() {

    lateinit var draft: SearchDraft

    val listItems = MutableStateFlow<List<AdvertListEntry>>(emptyList())
    val refreshing = MutableStateFlow(false)
    var page = 0

    val items: List<AdvertListEntry>
        get() = listItems.value

    fun setItems(items: List<AdvertListEntry>) {
        listItems.value = items
    }

    fun toItem(advert: AdvertModel): AdvertListEntry = AdvertListEntry(advert)

    fun refreshResults(page: Int? = null, refreshing: Boolean = false) {
        if (page != null) this.page = page
        this.refreshing.value = refreshing
    }

    /** Loads a stored search's results; a restored draft that still has its adverts keeps them. */
    suspend fun loadResults(restored: Boolean, fromAlert: Boolean) {
        if (restored && items.isNotEmpty()) return
        if (fromAlert) draft.isDirty = false
        refreshResults(null, true)
        loadPage(false)
        refreshResults(0, false)
    }

    /** Loads the first page, or the next one after those shown when [next] is set. */
    suspend fun loadPage(next: Boolean) {
        val page = if (next) this.page + 1 else 0
        val adverts = loader(draft, page)
        setItems((if (next) items else emptyList()) + adverts.map(::toItem))
        this.page = page
    }
}
