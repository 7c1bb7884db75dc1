package unnamed

/** The area's id, as the request mappers read it. */
fun PostAdvertArea.id(): String = id
