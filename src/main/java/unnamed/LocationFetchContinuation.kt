/*
 * Waits for a location on the main thread and reports it. If one arrives, it is stopped, a
 * preference clear is launched and onAvailable receives its value. Otherwise a notify is launched,
 * and onNotAvailable, if set, receives the holder's current location. The result is null only in
 * that second case when onNotAvailable is absent.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun fetchLocation(
    asyncScope      : CoroutineScope2,
    prefScope       : CoroutineScope,
    onAvailable     : (CallbackArgs) -> Unit,
    onNotAvailable  : ((CallbackArgs) -> Unit)?,
    locationHolder  : LocationHolder,
    preferencesRepo : DelayedDensity
): Unit? {
    val locationWrap: ResultWrapper? = LocationFetcher.awaitLocation(asyncScope, ThreadMode.Main)

    return locationWrap?.let {
        it.stop()
        prefScope.launch {clearLocation(preferencesRepo)}

        onAvailable(CallbackArgs(it.value))
    } ?: run {
        prefScope.launch {notifyEmpty(preferencesRepo)}
        // currentLocation must be a ResultWrapper or the cast throws.
        onNotAvailable?.invoke(CallbackArgs(
            (locationHolder.currentLocation as ResultWrapper).value))
    }
}
