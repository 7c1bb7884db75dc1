package unnamed

/** The three collaborators a posting step handler is built with; each constructor reads them in its own order. */
typealias HandlerDependencies = Triple<Any?, Any?, Any?>
