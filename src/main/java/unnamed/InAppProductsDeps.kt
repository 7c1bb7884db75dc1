package unnamed

/**
 * Another name for InAppProductsHandlerDeps, itself the Resources2 holder.
 */
typealias InAppProductsDeps = InAppProductsHandlerDeps
