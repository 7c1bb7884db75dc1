package unnamed

/** The preferences store with the notification helpers, as App's dependencies name it. */
typealias NotificationUtils = PreferenceStore2
