package unnamed

/** Which crash-report data the settings allow to collect. */
data class Features(val collectReports: Boolean, val collectAnrs: Boolean, val collectBuildIds: Boolean)
