package unnamed

/** A row of the address lookup list. */
abstract class AddressItem(val id: Any?)
