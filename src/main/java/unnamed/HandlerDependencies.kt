package unnamed

/** The three collaborators the title and description step handler is built with. */
class HandlerDependencies(val first: Any?, val second: Any?, val third: Any?)
