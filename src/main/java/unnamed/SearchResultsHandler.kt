/*
 * Holds the filters of one search and three LiveData streams of SearchResultsResponse: results,
 * failures and progress. The streams are private, so other code can only watch them through the
 * observe methods. The constructor only stores its collaborators and flags. filters is lateinit,
 * so it must be set, through setFilters or the property, before anything reads it.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ralletix.model.business.SearchResultsResponse
import com.ralletix.model.business.filters.BroadenSearchUtils
import com.ralletix.model.business.filters.Filters
import com.ralletix.model.business.filters.FiltersToParametersAdapter
import com.ralletix.model.business.filters.ParametersToFiltersAdapter
import com.ralletix.model.data.dao.AdvertDao
import com.ralletix.model.data.dao.SearchResultsDao
import kotlinx.coroutines.CoroutineScope

/**
 * One search of the results screen: its filters and the results, failures and progress it
 * reports. The view model builds a new one for each fresh search.
 */
class SearchResultsHandler(
    val app: Application,
    val stringUtils: StringUtils,
    val advertUtils: AdvertUtils,
    val searchResultsDao: SearchResultsDao,
    val advertDao: AdvertDao,
    val searchListRepository: SearchListRepository,
    val filtersToParametersAdapter: FiltersToParametersAdapter,
    val broadenSearchUtils: BroadenSearchUtils,
    val paramsToFiltersAdapter: ParametersToFiltersAdapter,
    val refresh: Boolean,
    val searchUtils: SearchUtils,
    val sessionManager: SessionManager,
    val ecommerceHelper: EcommerceHelper,
    val newSearch: Boolean,
    val scope: CoroutineScope,
    val startingPage: Int,
    val performVacanciesSearch: Boolean,
    val removePreferencesWithNoResults: Boolean,
    val removeOffers: Boolean,
    val performZeroResultsSearch: Boolean,
) {
    /**
     * Java sees the property's setter as filtersValue. Without this, the setter and
     * setFilters(Filters) would get the same JVM signature and clash.
     */
    @set:JvmName("filtersValue")
    lateinit var filters: Filters

    /**
     * Each stream holds only its latest SearchResultsResponse. An observer that attaches later
     * gets that value straight away, once its owner is active.
     */
    private val results = MutableLiveData<SearchResultsResponse>()
    private val failures = MutableLiveData<SearchResultsResponse>()
    private val progress = MutableLiveData<SearchResultsResponse>()

    /**
     * The observer gets updates only while the owner is at least STARTED, and it is removed when
     * the owner is destroyed. The other two observe methods work the same way.
     */
    fun observeResults(owner: LifecycleOwner, observer: Observer<SearchResultsResponse>) {
        results.observe(owner, observer)
    }

    fun observeFailures(owner: LifecycleOwner, observer: Observer<SearchResultsResponse>) {
        failures.observe(owner, observer)
    }

    fun observeProgress(owner: LifecycleOwner, observer: Observer<SearchResultsResponse>) {
        progress.observe(owner, observer)
    }

    fun setFilters(filters: Filters) {
        this.filters = filters
    }
}
