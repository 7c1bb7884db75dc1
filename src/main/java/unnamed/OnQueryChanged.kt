package unnamed

import com.ralletix.model.business.InterestNoSuggestionsItem
import com.ralletix.model.business.InterestSuggestionItem
import com.ralletix.model.business.InterestSuggestionsLoaded
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.InterestsViewModel

/**
 * The interests search text changed: the server's interests matching [query] become the
 * suggestions (at most 200, as the other interest searches ask); none found offers [query] itself.
 */
fun InterestsViewModel.onQueryChanged(query: String) {
    val handler = suggestionsRepository
    if (query.isBlank()) {
        handler.clear()
        handler.setState(InterestSuggestionsLoaded(emptyList()))
        return
    }
    val userDao = interestsRepository.userDao
    handler.launch {
        val found = kotlinx.coroutines.withContext(CoroutineDispatchers.background) {
            userDao.caller.execute(userDao.api.searchInterests(query, 200)).rawItems
        }
        val items = if (found.isEmpty()) {
            listOf(InterestNoSuggestionsItem(getApplication<android.app.Application>().getString(R.string.add_custom_interest_for) + " " + query, query))
        } else {
            found.map { InterestSuggestionItem(it, InterestsHandler.displayName(it)) }
        }
        handler.setItems(items)
        handler.setState(InterestSuggestionsLoaded(items))
    }
}
