package unnamed

import com.ralletix.model.business.SavedSearch

/** Recent searches are the ones the user has not named. */
fun SavedSearch.isRecent(): Boolean = name.isBlank()
