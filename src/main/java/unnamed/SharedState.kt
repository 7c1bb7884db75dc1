package unnamed

/** One-off actions shared by the advert details screens. */
typealias SharedState = LiveEvent<Any>
