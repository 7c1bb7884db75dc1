package unnamed

/** The shared logger the view models report recovered failures to. */
private val sharedErrorLogger = ErrorLogger()

fun ErrorLogger.Companion.instance(): ErrorLogger = sharedErrorLogger

fun ErrorLogger.logError(action: String, throwable: Throwable) = ErrorLogger.warn(action, throwable)

fun ErrorLogger.log(action: String, throwable: Throwable) = ErrorLogger.warn(action, throwable)
