package unnamed

/** The message DAO the app's graph builds from the JSON codec, network repository, message service and HTTP client. */
typealias MessagingCoordinator = ConversationMessageApi
