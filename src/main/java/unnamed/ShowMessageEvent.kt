package unnamed

/** Asks the screen to show [message] in a snackbar. */
data class ShowMessageEvent(val message: String) : AlertsSource
