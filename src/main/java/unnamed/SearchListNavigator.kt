package unnamed

import com.ralletix.ui.screen.SearchListFragment

/** Where the search list last sent the user: an advert, a recent search's results or a saved search's results. */
class SearchListNavigator {
    var destination: String? = null
    var offered: Boolean = false

    private fun open(to: String, isFlatshare: Boolean) {
        destination = to
        offered = isFlatshare
    }

    fun openAdvert(isFlatshare: Boolean) = open("advert", isFlatshare)

    fun openSearchResults(isFlatshare: Boolean) = open("search_results", isFlatshare)

    fun openSavedSearchResults(isFlatshare: Boolean) = open("saved_search_results", isFlatshare)
}

private val navigators = java.util.WeakHashMap<SearchListFragment, SearchListNavigator>()

fun SearchListFragment.navigator(): SearchListNavigator = navigators.getOrPut(this) { SearchListNavigator() }
