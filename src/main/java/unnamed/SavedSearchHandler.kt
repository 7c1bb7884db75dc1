package unnamed

import androidx.lifecycle.MutableLiveData

/** The saved searches of one type (offered or wanted) that a new search may be saved beside or replace. */
class SavedSearchHandler(val offered: Boolean, val searchListRepository: SearchListRepository) {
    val searchResults = MutableLiveData<List<Any?>>()

    fun clear() {
        searchResults.postValue(emptyList())
    }
}
