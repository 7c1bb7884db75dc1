package unnamed

import com.ralletix.model.business.filters.FiltersOffered
import com.ralletix.model.business.filters.FiltersWanted

/** Provides the main search filters of offered rooms. */
typealias FilterOfferedMainProvider = javax.inject.Provider<FiltersOffered>

/** Provides the main search filters of wanted rooms. */
typealias FilterWantedMainProvider = javax.inject.Provider<FiltersWanted>
