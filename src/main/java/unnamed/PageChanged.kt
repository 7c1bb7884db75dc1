package unnamed

/** The featured ads screen moved to another page. */
object PageChanged
