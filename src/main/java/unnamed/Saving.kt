package unnamed

/** The one-tap credential save was accepted and is being stored. */
data object Saving : AlertsSource

/** The one-tap credential save ended without storing. */
data object Saved : AlertsSource
