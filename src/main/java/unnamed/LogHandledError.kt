package unnamed

/** Records a handled error under its [HandledError.name]. */
fun AnalyticsListener.logError(error: HandledError) = recordNonFatal(error.name, error.error)
