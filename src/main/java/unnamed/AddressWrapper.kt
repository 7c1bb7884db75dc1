package unnamed

/**
 * Wrapper that holds an address.
 */
class AddressWrapper(val address: PostalAddress) : Marker
