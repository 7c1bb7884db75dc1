package unnamed

/** The messaging service the app's graph creates on the region's API: the message threads' endpoints. */
typealias MessageService = ConversationRestService
