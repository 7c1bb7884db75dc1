package unnamed

/** The address sheet of the post-advert address step is driven by its handler. */
typealias AddressSheet = AddressSheetHandler

/** The texts of the address and areas screens. */
typealias AdvertBuilder = AddressBuilder
