package unnamed

/** Builds the rows of the search status sheet. */
internal typealias SearchStatusBuilder = Scheduler
