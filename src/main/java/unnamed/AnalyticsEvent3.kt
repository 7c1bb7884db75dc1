package unnamed

/** An analytics event the results screen tracks when the list type is chosen. */
sealed interface AnalyticsEvent3

object PrimaryTypeSelected : AnalyticsEvent3

object SecondaryTypeSelected : AnalyticsEvent3
