package unnamed

/** A list item showing an error. */
data class ErrorItem(val content: ErrorContent)
