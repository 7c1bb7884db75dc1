package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import com.ralletix.db.RalletixDatabase

/** The search home screen's view model: filters, saved searches and recent results. */
class SearchHomeViewModel(
    application: Application,
    val savedStateHandle: SavedStateHandle,
    val searchFilterFactory: SearchFilterFactory,
    val searchListRepository: SearchListRepository,
    val searchRepository: SearchRepository,
    val sessionManager: SessionManager2,
    val connectivityChecker: ConnectivityChecker,
    val displayHelper: AdvertDisplayHelper,
    val homeSearchRepository: SearchRepository,
    val database: RalletixDatabase,
    val userPreferences: UserPreferencesStore,
    val featureManager: FeatureManager,
    val advertsDao: AdvertsDao,
    val savedSearchesRepository: SearchListRepository,
    val paletteCache: PaletteCache,
    val builder: ListingUiFactory,
) : AndroidViewModel(application)
