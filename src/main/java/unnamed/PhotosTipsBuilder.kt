package unnamed

typealias PhotosTipsBuilder = Scheduler
