/*
 * Fetches addresses for a postcode in the current locale's country into the draft's address list,
 * but only when the draft is in manual mode.
 */
package unnamed

class PostcodeAddressFetcher(
    private val viewModel: AddressViewModel2,
    private val postcode: String,
) {

    suspend operator fun invoke() {
        val values = viewModel.draft
        val mode = values.mode
        if (mode !is ManualDraftState) {
            return
        }
        // build call
        val countryCode = AppLocale.current().countryCode()
        val repository = viewModel.addressDao
        val call = repository.api.findAddresses(countryCode, postcode)
        // make call
        val apiResponse = repository.callRunner.execute(call)
        val addresses = apiResponse.addresses
        // replace the draft's addresses
        values.addresses.apply {
            clear()
            addAll(addresses)
        }
    }
}
