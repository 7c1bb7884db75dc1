package unnamed

/**
 * Address option identified by its [addressId].
 */
data class AddressOption(
    val addressId: String
) : AddressSource
