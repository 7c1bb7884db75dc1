package unnamed

/** The analytics service could not be reached. */
object AnalyticsService
