package unnamed

/** This message as a string-resource argument; none gives an empty text. */
fun String?.formatArgument(): String = orEmpty()
