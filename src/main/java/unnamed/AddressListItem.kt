package unnamed

/** A row of the address list. */
abstract class AddressListItem(val id: Any?)
