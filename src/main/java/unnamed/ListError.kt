package unnamed

/** The list could not be loaded. */
object ListError
