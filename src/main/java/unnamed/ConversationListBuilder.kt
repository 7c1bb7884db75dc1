package unnamed

/** The conversation list builder under the name some view models use. */
typealias ConversationListBuilder = ConversationListUiBuilder
