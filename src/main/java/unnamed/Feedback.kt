package unnamed

/** Feedback a sheet hands to the screen below it when it closes: none, or a message to show. */
typealias PlainFeedback = DefaultSettingsEvent

typealias MessageFeedback = MessageResult
