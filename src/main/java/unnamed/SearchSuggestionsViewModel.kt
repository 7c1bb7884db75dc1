package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ralletix.model.business.Parameters
import com.ralletix.model.business.SavedSearch
import com.ralletix.model.business.filters.Filters
import com.ralletix.model.business.filters.ParametersToFiltersAdapter
import com.ralletix.spareroomuk.R
import kotlinx.coroutines.CoroutineScope

/**
 * The search box's suggestions: the user's matching saved and recent searches, then the places
 * the location search finds for the query.
 */
class SearchSuggestionsViewModel(
    scope: CoroutineScope,
    val application: Application,
    val searchType: Keyed,
    val isOffered: Boolean,
    val searchStore: SearchStore,
    val filterMapper: ParametersToFiltersAdapter,
    val connectivity: ConnectivityMonitor,
) : BaseHandler(MutableLiveData<Any?>(), null, null, scope) {
    val highlighter = TextHighlighter()
    val formatter = Formatter()
    val recentSearches = RecentSearches(application)
    val items: MutableList<Any?> = ArrayList()

    fun sendEffect(effect: Any) = sendEvent(effect)

    /** Without the location search, the list ends with a note that places need a connection. */
    fun offlineSuggestions(query: String): List<Any?> =
        if (query.isBlank()) emptyList() else listOf(SuggestionHeader(application.getString(R.string.no_connection), null))

    /** The text a stored search is shown and matched by: its name, or where it searches. */
    class Formatter {
        fun describe(search: SavedSearch, filters: Filters): String = search.name.ifBlank { filters.where }
    }

    /** The recent searches the user removed from the suggestions. */
    class RecentSearches(context: Context) {
        private val preferences = context.getSharedPreferences("global_settings", Context.MODE_PRIVATE)

        fun isHidden(id: String): Boolean = preferences.getStringSet("hidden_recent_searches", emptySet())!!.contains(id)

        fun hide(id: String) {
            val hidden = preferences.getStringSet("hidden_recent_searches", emptySet())!! + id
            preferences.edit().putStringSet("hidden_recent_searches", hidden).apply()
        }
    }
}

fun ParametersToFiltersAdapter.toFilters(parameters: Parameters, isOffered: Boolean): Filters = adapt(parameters, isOffered)

/** The number of filters set, an age or price range counting once. */
fun Filters.count(): Int = count(true)
