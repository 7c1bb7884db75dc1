package unnamed

/**
 * A postcode search that failed, with the message to show.
 */
class PostcodeError(val message: String) : SearchEvent
