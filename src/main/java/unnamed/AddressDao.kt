package unnamed

/** Looks addresses up on the server, by text or by postcode. */
class AddressDao(val api: AddressSearchApi)
