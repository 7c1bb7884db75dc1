package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Location lookups of the address screen, run on the view model's scope.
 */
class LocationRepository2(
    val locationDao: LocationDao,
    val scope: CoroutineScope,
)
