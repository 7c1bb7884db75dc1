package unnamed

/** The app's main navigation host. */
data object PrimaryNavHost

/** The navigation host of the secondary (detail) pane. */
data object SecondaryNavHost
