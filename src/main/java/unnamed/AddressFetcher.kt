/*
 * Looks up neighbourhoods for the entry's address id and stores them on that entry, or an empty
 * list.
 */
package unnamed

private class AddressFetcher(
    private val repository: AddressViewModel2
) {

    suspend fun fetch(result: AddressEntry) {
        val locationResponse = repository.addressSource.getNeighbourhoods(result.addressId())
        result.neighbourhoods = locationResponse.location?.neighbourhoods.orEmpty()
    }
}
