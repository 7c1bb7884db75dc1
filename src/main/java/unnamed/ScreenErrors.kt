package unnamed

// What a screen shows when a load, action or save fails (AnalyticsActionDispatcher kinds 16 to 29).

object ActionError

object FetchError

object SyncError

object UpdateError

object SubmitError

object ResultError
