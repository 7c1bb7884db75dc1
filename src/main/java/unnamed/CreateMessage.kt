package unnamed

/** The message shown for [type]; the screen picks its text from the type. */
fun createMessage(type: MessageType): Any = type
