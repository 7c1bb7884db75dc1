package unnamed

/** A source of the current time, given to the analytics event classes. */
class TimeSource
