package unnamed

/** The notification poster under the name the conversation list view models use (the DI passes it there). */
typealias NotificationUtils = PreferenceStore2
