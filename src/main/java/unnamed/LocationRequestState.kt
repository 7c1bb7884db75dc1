package unnamed

/** Where a single location update stands: asked for, or done. */
sealed interface LocationRequestState

object LocationRequested : LocationRequestState

object LocationRequestFinished : LocationRequestState
