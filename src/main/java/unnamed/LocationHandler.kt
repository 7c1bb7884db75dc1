package unnamed

import kotlinx.coroutines.CoroutineScope

/** Location lookups of the search list screen, run in the view model's scope. */
class LocationHandler(val locationDao: LocationDao, val scope: CoroutineScope)
