package unnamed

/** Turns a failure into the error texts a screen shows. */
val StringProvider.errorMapper: ErrorTranslator get() = ErrorTranslator(app, 0)
