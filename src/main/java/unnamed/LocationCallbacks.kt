package unnamed

/**
 * The outcomes of a location settings check, by kind: 13 (or 1) the settings are on, so a single update
 * is requested; 14 they are off, so the location is unavailable.
 */
class LocationCallbacks(private val kind: Int) : (LocationClient) -> Unit {
    override fun invoke(client: LocationClient) {
        when (kind) {
            13, 1 -> client.requestState.postValue(LocationRequested)
            else -> client.locationData.postValue(LocationUnavailable)
        }
    }
}
