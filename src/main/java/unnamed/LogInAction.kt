package unnamed

/** Open the log in screen. */
object LogInAction
