package unnamed

/** The live state a view model publishes, started with the screen's first state. */
typealias UiStateMediator = ErrorHandlerFactory
