package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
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
) : AndroidViewModel(app) {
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
    // ("args", a FiltersScreen), edited here and on the screens its rows open; its rows are the
    // main filter list's (offered or wanted).
    private val screen = savedStateHandle.get<FiltersScreen>("args")
    private val filters: FilterSet? = (screen?.filters as? FilterSet)?.duplicate()
    @Suppress("UNCHECKED_CAST")
    private val mainList = (if (screen?.isNewSearch == false) filtersBuilderFactory.wantedMain else filtersBuilderFactory.offeredMain) as FilterBase<Any?>
    private val summary = MutableLiveData<List<FilterItemParams>>(summaryRows())
    private val summaryEvents = LiveEvent<Any?>()

    @Suppress("UNCHECKED_CAST")
    private fun summaryRows(): List<FilterItemParams> {
        val filters = filters ?: return emptyList()
        mainList.loadFilters(filters)
        return mainList.getItems() as List<FilterItemParams>
    }

    fun observe(owner: LifecycleOwner, observer: Observer<List<FilterItemParams>>) = summary.observe(owner, observer)

    fun observeEvents(owner: LifecycleOwner, observer: Observer<Any?>) = summaryEvents.observe(owner, observer)

    /** A row was tapped: the keywords and the search radius open their own screens. */
    fun onFilterClicked(row: View) {
        val filters = filters ?: return
        when ((row.getTag(R.id.item_tag) as? FilterItemParams)?.id) {
            "keywords" -> summaryEvents.post(OpenKeywords(FilterKeywordsArgs(filters)))
            "search_Radius" -> summaryEvents.post(OpenMaps(SearchRequest2(ThreadKey(), filters as FilterSet2)))
        }
    }

    /** A tick row was tapped: it turns over, and the list writes it into the filters. */
    fun onFilterRemoved(row: View) {
        val filters = filters ?: return
        val tick = row.getTag(R.id.item_tag) as? CompoundButtonParams ?: return
        tick.checked = !tick.checked
        mainList.applyFilters(filters, true)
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
