package unnamed

/** The manage-video screen's state after removing the video failed. */
object RemoveErrorState
