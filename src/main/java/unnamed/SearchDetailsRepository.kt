package unnamed

import androidx.lifecycle.SavedStateHandle
import com.ralletix.model.business.filters.ParametersToFiltersAdapter
import kotlinx.coroutines.CoroutineScope

/** The search whose details the sheet shows, read from the sheet's arguments, with what loads and builds it. */
class SearchDetailsRepository(
    val scope: CoroutineScope,
    val savedStateHandle: SavedStateHandle,
    val builder: SearchDetailsBuilder,
    val searchListRepository: SearchListRepository,
    val sessionManager: SessionManager,
    val searchUtils: SearchUtils,
    val parametersToFiltersAdapter: ParametersToFiltersAdapter,
) {
    val args: SearchDetailsArgs?
        get() = savedStateHandle.get<SearchDetailsArgs>("args")
}
