package unnamed

/** An event the settings screens send through the shared [AppEventBridge]. */
interface AlertsSource
