package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle

/** The search filters screen's view model: the filter sections, the saved searches and the current search. */
class SearchFiltersViewModel2(
    application: Application,
    val savedStateHandle: SavedStateHandle,
    val builder: InboxViewModel3,
    val searchListRepository: SearchListRepository,
    val searchRepository: SearchRepository,
    val sessionManager: SessionManager2,
    val userPreferences: UserPreferencesStore,
    val searchFilterFactory: SearchFilterFactory,
) : AndroidViewModel(application)
