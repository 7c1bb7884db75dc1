package unnamed

/** A marker result of ThrowableMapper; the throwable it maps is dropped. */
data object ReplySingleton
