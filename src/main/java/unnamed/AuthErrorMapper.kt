package unnamed

/**
 * The error translator is built and injected under this name (with a variant number that does
 * not change its behaviour).
 */
typealias AuthErrorMapper = ErrorTranslator
