package unnamed

/** Turns a failure into the error texts a screen shows. */
val StringProvider.errorMapper: ErrorTranslator get() = ErrorTranslator(app, 0)

/** The same for a screen builder, which reads the strings of its screens (the registration helper is handed one). */
val AdvertViewModelBase.errorMapper: ErrorTranslator get() = ErrorTranslator(app, 0)
