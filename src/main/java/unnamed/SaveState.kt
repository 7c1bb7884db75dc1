package unnamed

/** The location request state the search list hands to its action handler. */
typealias SaveState = LocationRequestState
