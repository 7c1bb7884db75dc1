package unnamed

/** The offered advert details rows are built by PropertyOfferedAdvertBuilder. */
typealias OfferedDetailsBuilder = PropertyOfferedAdvertBuilder
