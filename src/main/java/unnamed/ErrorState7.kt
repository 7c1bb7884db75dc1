package unnamed

/** A result that ended in an error (ErrorState6 holds the throwable, ErrorResult the message). */
interface ErrorState7
