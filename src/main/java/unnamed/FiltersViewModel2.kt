package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel as AppViewModel
import androidx.lifecycle.SavedStateHandle as SavedStateStore
import androidx.lifecycle.viewModelScope
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ralletix.spareroomuk.R

class FiltersViewModel2(
    app: Application,
    filtersBuilderFactory: FiltersBuilderFactory,
    advertsDao: AdvertsDao,
    savedStateHandle: SavedStateStore,
    filtersBuilder: PaymentPeriodViewModel,
) : AppViewModel(app) {
    /**
     * Builds the filters model with a scope taken from this view model, so its work follows this
     * view model's lifecycle.
     */
    val searchModel: FiltersViewModel = with(FiltersViewModel(filtersBuilder, filtersBuilderFactory, advertsDao, savedStateHandle, this.viewModelScope)) {
        this
    }

    /** The filters screen's controller: the filters model. */
    val controller: FiltersController get() = searchModel

    fun refreshFilters(result: ResultEvent) {
        with(searchModel) {
            // Runs the refresh as a coroutine on the search model for the given result.
            CoroutineLaunchers.launch(this, null, SuspendBlockCoroutine(EffectHandler(result, this, null, 29), null, 25), null, 4)
        }
    }

    // The filter summary (FilterSummaryFragment): the filters the results screen opened it with
    // ("args", a FiltersScreen), edited here and on the screens its rows open.
    private val filters: FilterSet? = (savedStateHandle.get<FiltersScreen>("args")?.filters as? FilterSet)?.duplicate()
    private val summary = MutableLiveData<List<FilterItemParams>>(summaryRows())
    private val summaryEvents = LiveEvent<Any?>()

    /** The summary's rows: the keywords, and the search radius of a search for rooms offered. */
    private fun summaryRows(): List<FilterItemParams> {
        val filters = filters ?: return emptyList()
        val app = getApplication<Application>()
        val rows = ArrayList<FilterItemParams>()
        rows.add(FilterSummaryItem("keywords", R.string.keywords, filters.keyword))
        if (filters is FilterSet2) {
            val miles = filters.radius?.toInt()?.takeIf { it > 0 }
            rows.add(FilterSummaryItem("search_Radius", R.string.search_radius, miles?.let { app.resources.getQuantityString(R.plurals.miles, it, it.toString()) }))
        }
        return rows
    }

    fun observe(owner: LifecycleOwner, observer: Observer<List<FilterItemParams>>) = summary.observe(owner, observer)

    fun observeEvents(owner: LifecycleOwner, observer: Observer<Any?>) = summaryEvents.observe(owner, observer)

    /** A row was tapped: the keywords and the radius open their own screens. */
    fun onFilterClicked(row: View) {
        val filters = filters ?: return
        when ((row.getTag(R.id.item_tag) as? FilterSummaryItem)?.id) {
            "keywords" -> summaryEvents.post(OpenKeywords(FilterKeywordsArgs(filters)))
            "search_Radius" -> summaryEvents.post(OpenMaps(SearchRequest2(ThreadKey(), filters as FilterSet2)))
        }
    }

    /** A row's filter was taken off. */
    fun onFilterRemoved(row: View) {
        val filters = filters ?: return
        when ((row.getTag(R.id.item_tag) as? FilterSummaryItem)?.id) {
            "keywords" -> filters.keyword = null
            "search_Radius" -> (filters as FilterSet2).milesFromMax = null
            else -> return
        }
        summary.value = summaryRows()
    }

    /** A filter screen's result (taken once, as the shared model hands it on): the summary shows it. */
    fun load(result: Any?) {
        val filters = filters ?: return
        val source = result as? LimitedSource ?: return
        when (val value = source.value) {
            is FavouritesViewModel.KeywordsResult -> if (source.next() != null) filters.keyword = value.keywords?.takeIf { it.isNotBlank() }
            is FavouritesViewModel.RadiusResult -> if (source.next() != null) (filters as FilterSet2).milesFromMax = value.radius.takeIf { it > 0.0 }
            else -> return
        }
        summary.value = summaryRows()
    }

    /** The filters go to the results screen, which searches again with them from the first page. */
    fun showResults() {
        val filters = filters?.duplicate() ?: return
        filters.resetPaging = true
        summaryEvents.post(AnalyticsEventWrapper(FilterRequest2(ThreadKey(), filters)))
    }
}

/** A row of the filter summary: the filter [id] names, its label and, when set, its value (the row's [tag]). */
class FilterSummaryItem(override val id: String, label: Int, value: String?) : AbstractDropDownItem(value.orEmpty()) {
    init {
        labelRes = label
    }
}
