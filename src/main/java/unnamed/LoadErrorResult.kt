package unnamed

/** The manage-video screen's result when loading the video failed. */
object LoadErrorResult
