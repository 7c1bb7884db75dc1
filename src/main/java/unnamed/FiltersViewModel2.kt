package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel as AppViewModel
import androidx.lifecycle.SavedStateHandle as SavedStateStore
import androidx.lifecycle.viewModelScope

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
}
