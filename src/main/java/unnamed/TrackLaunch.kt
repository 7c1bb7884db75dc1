package unnamed

/** Records that the app was opened from [source]. */
fun AnalyticsListener.trackLaunch(source: LaunchSource) = trackEvent("launch_" + source.name.lowercase())

/** An error to report as non-fatal; [kind] tells where it came from. */
data class ErrorLog(val kind: Int, val throwable: Throwable)

fun AnalyticsListener.logError(error: ErrorLog) = recordNonFatal("error_" + error.kind, error.throwable)
