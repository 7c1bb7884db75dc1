package unnamed

/**
 * Keeps the message text exactly as passed in. Nothing here formats it.
 */
class TextMessage3(val message: String) : TextMessageBase
