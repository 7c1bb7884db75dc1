package unnamed

/** The profile screens map load failures with the builder's error translator. */
val ProfileBuilder.errorMapper: ErrorTranslator get() = errorTranslator
