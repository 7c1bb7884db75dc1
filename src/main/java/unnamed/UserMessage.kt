package unnamed

/** A message shown to the user. */
interface UserMessage
