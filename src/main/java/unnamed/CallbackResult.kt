package unnamed

/** The result a FlagProvider listener is handed. */
interface CallbackResult
