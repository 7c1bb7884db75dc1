package unnamed

/** The summary step's dependencies (content builder, draft state store, feature manager) as a step handler takes them. */
fun AdvertRepository.asHandlerDependencies(): HandlerDependencies = HandlerDependencies(primary, secondary, tertiary)
