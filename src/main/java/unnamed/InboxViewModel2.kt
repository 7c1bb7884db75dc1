package unnamed

/** The row builder of the conversation screen, as the view-model component makes it. */
typealias InboxViewModel2 = ConversationListUiBuilder
