package unnamed

import androidx.lifecycle.MutableLiveData
import com.ralletix.model.business.AdvertItem

/** The my adverts list's handler: the user's offered and wanted adverts as rows under the list's headers. */
class MyAdvertsViewModel2(
    val headerSource: MyAdvertsHeaders,
    private val itemFactory: (AdvertModel) -> AdvertItem,
) {
    val analytics: AnalyticsListener = AnalyticsEventBus

    val state = MutableLiveData<Any?>()

    lateinit var draft: MyAdvertsDraft

    var offeredItems: List<AdvertItem> = emptyList()

    var wantedItems: List<AdvertItem> = emptyList()

    fun emit(value: Any?) = state.postValue(value)

    /** The current list with its loading flag set to [loading]. */
    fun loadingState(loading: Boolean): MyAdvertsState2 =
        ((state.value as? MyAdvertsState2) ?: toState(emptyList(), null)).copy(isLoading = loading)

    fun toItem(advert: AdvertModel): AdvertItem = itemFactory(advert)

    fun toRows(items: List<AdvertItem>): List<Any?> = items

    fun merge(headers: List<Any?>, rows: List<Any?>): List<Any?> = headers + rows

    companion object {
        const val PAGE_SIZE = 6

        fun toState(rows: List<Any?>, page: PageInfo?): MyAdvertsState2 =
            MyAdvertsState2(rows, emptyList(), page ?: PageInfo(0, null, PAGE_SIZE), false)
    }
}

/** The rows shown above the user's adverts. */
fun interface MyAdvertsHeaders {
    fun headers(): List<Any?>?
}

/** The my adverts list: its rows, the adverts of the page, the page and whether it is loading. */
data class MyAdvertsState2(val rows: List<Any?>, val adverts: List<Any?>, val page: PageInfo, val isLoading: Boolean)
