package unnamed

/** Tracking the event failed. */
object TrackingError
