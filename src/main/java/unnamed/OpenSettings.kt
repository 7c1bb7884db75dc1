package unnamed

/** Hands the request to open the settings with [args] to the activity's event channel. */
fun ReportViewModel.openSettings(args: Any?) = send(OpenSettingsAction(args))
