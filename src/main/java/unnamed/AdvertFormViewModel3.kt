/*
 * Android view model that builds a SearchResultsViewModel on its own viewModelScope and forwards
 * results and events to it without adding any logic.
 */
package unnamed

import android.app.Application
import com.ralletix.model.business.filters.FiltersToParametersAdapter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle as SavedStateStore
import androidx.lifecycle.viewModelScope

/**
 * Arguments are passed to SearchResultsViewModel by position, in a different order from this list.
 * Several share a type, such as the two AdvertsDao and two AppPreferences parameters, so a swap
 * would still compile; check both lists together when changing either.
 */
internal class AdvertFormViewModel3(
    advertsDao: AdvertsDao,
    searchListRepository: SearchListRepository,
    singleAdvertDao: AdvertRepository,
    eventsDao: AppPreferences,
    advertUtils: AdvertUtils,
    filtersToParametersAdapter: FiltersToParametersAdapter,
    broadenSearchUtils: AdvertsDao,
    paramsToFiltersAdapter: SearchFilterFactory,
    app: Application,
    sessionManager: SessionManager2,
    userPrefsDao: UserPreferencesStore,
    ecommerceHelper: EcommerceHelper,
    builder: MapsBuilder,
    featureManager: AppPreferences,
    savedStateHandle: SavedStateStore,
) : AndroidViewModel(app) {

    /**
     * Created eagerly with this.viewModelScope, so its coroutines are cancelled when this view
     * model is cleared.
     */
    val draftViewModel = SearchResultsViewModel(
        app,
        advertUtils,
        advertsDao,
        eventsDao,
        singleAdvertDao,
        searchListRepository,
        filtersToParametersAdapter,
        broadenSearchUtils,
        paramsToFiltersAdapter,
        sessionManager,
        userPrefsDao,
        ecommerceHelper,
        this.viewModelScope,
        builder,
        featureManager,
        savedStateHandle,
    )

    /**
     * rs may be null and is passed on unchanged.
     */
    fun onResult(rs: ActionHandler?) = draftViewModel.onResult(rs)
    fun onEvent(any: Any) = draftViewModel.onEvent(any)
}
