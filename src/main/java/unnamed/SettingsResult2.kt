package unnamed

/** The outcome of loading the alert settings: the loaded settings or the error to show. */
data class SettingsResult2(val value: Any?)
