package unnamed

/** What the in-app products handler of a screen is built from: the same holder the DI gives as Resources2. */
typealias InAppProductsHandlerDeps = Resources2
