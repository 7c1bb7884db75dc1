package unnamed

/** The notification service under the name the conversation list view models use. */
typealias NotificationUtils = NotificationService
